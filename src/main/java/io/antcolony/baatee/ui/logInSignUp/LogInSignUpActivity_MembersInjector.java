/*
 * Sets the activity's mPresenter field from a Provider of LogInSignUpPresenter. injectMembers
 * takes one presenter from the provider for each activity it fills and passes it to
 * injectMPresenter.
 */
package io.antcolony.baatee.ui.logInSignUp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInSignUpActivity_MembersInjector implements MembersInjector<LogInSignUpActivity> {
  private final Provider<LogInSignUpPresenter> mPresenterProvider;

  public LogInSignUpActivity_MembersInjector(Provider<LogInSignUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogInSignUpActivity> create(
      Provider<LogInSignUpPresenter> mPresenterProvider) {
    return new LogInSignUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogInSignUpActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on that
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      LogInSignUpActivity instance, LogInSignUpPresenter mPresenter) {
    // Writes the field directly from another class, which is why mPresenter in the activity cannot
    // be private.
    instance.mPresenter = mPresenter;
  }
}
