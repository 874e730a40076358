/*
 * Dagger factory that builds a DashboardListPresenter from a DataManager provider, calling the
 * provider each time a presenter is requested.
 */
package io.antcolony.baatee.ui.dashboardList;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

public final class DashboardListPresenter_Factory implements Factory<DashboardListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DashboardListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Each call creates a new presenter.
   */
  @Override
  public DashboardListPresenter get() {
    return new DashboardListPresenter(dataManagerProvider.get());
  }

  public static DashboardListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DashboardListPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from a given DataManager, without a provider.
   */
  public static DashboardListPresenter newDashboardListPresenter(DataManager dataManager) {
    return new DashboardListPresenter(dataManager);
  }
}
