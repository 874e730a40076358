/*
 * Builds ForgotPasswordPresenter instances for the injection graph and takes a DataManager from
 * its provider on each get(). The static newForgotPasswordPresenter lets callers that already hold
 * a DataManager reach the package-private constructor directly.
 */
package io.antcolony.baatee.ui.logInSignUp.forgotPassword;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ForgotPasswordPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    return new ForgotPasswordPresenter(dataManagerProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ForgotPasswordPresenter_Factory(dataManagerProvider);
  }

  public static ForgotPasswordPresenter newForgotPasswordPresenter(DataManager dataManager) {
    return new ForgotPasswordPresenter(dataManager);
  }
}
