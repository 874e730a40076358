/*
 * Sets the list presenter field of a DashboardListFragment for Dagger; injectMembers takes one
 * presenter from the provider per call and passes it to the static setter, which writes the field
 * directly.
 */
package io.antcolony.baatee.ui.dashboardList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardListFragment_MembersInjector implements MembersInjector<DashboardListFragment> {
  private final Provider<DashboardListPresenter> mListPresenterProvider;

  public DashboardListFragment_MembersInjector(
      Provider<DashboardListPresenter> mListPresenterProvider) {
    this.mListPresenterProvider = mListPresenterProvider;
  }

  public static MembersInjector<DashboardListFragment> create(
      Provider<DashboardListPresenter> mListPresenterProvider) {
    return new DashboardListFragment_MembersInjector(mListPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardListFragment instance) {
    injectMListPresenter(instance, mListPresenterProvider.get());
  }

  public static void injectMListPresenter(
      DashboardListFragment instance, DashboardListPresenter mListPresenter) {
    // Direct field access means mListPresenter must stay non-private and visible from this
    // package.
    instance.mListPresenter = mListPresenter;
  }
}
