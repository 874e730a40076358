/*
 * Builds LogInSignUpPresenter from a Provider of DataManager. get creates a new presenter on every
 * call, create wraps a provider in this factory, and newLogInSignUpPresenter builds one directly
 * from a DataManager.
 */
package io.antcolony.baatee.ui.logInSignUp;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

public final class LogInSignUpPresenter_Factory implements Factory<LogInSignUpPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LogInSignUpPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LogInSignUpPresenter get() {
    // No caching here: each call yields a fresh presenter with whatever DataManager the provider
    // returns.
    return new LogInSignUpPresenter(dataManagerProvider.get());
  }

  public static LogInSignUpPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LogInSignUpPresenter_Factory(dataManagerProvider);
  }

  public static LogInSignUpPresenter newLogInSignUpPresenter(DataManager dataManager) {
    return new LogInSignUpPresenter(dataManager);
  }
}
