/*
 * Sets the dashboard presenter field of a DashboardActivity for Dagger: injectMembers takes one
 * presenter from the provider on each call and passes it to the static setter, which can also be
 * called directly with an existing presenter.
 */
package io.antcolony.baatee.ui.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DashboardPresenter> mDashboardPresenterProvider;

  public DashboardActivity_MembersInjector(
      Provider<DashboardPresenter> mDashboardPresenterProvider) {
    this.mDashboardPresenterProvider = mDashboardPresenterProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DashboardPresenter> mDashboardPresenterProvider) {
    return new DashboardActivity_MembersInjector(mDashboardPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // A fresh get() runs per injection; whether it returns the same presenter each time depends on
    // the provider's scope.
    injectMDashboardPresenter(instance, mDashboardPresenterProvider.get());
  }

  public static void injectMDashboardPresenter(
      DashboardActivity instance, DashboardPresenter mDashboardPresenter) {
    instance.mDashboardPresenter = mDashboardPresenter;
  }
}
