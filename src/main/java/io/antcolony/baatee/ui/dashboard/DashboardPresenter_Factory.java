/*
 * Builds DashboardPresenter instances for Dagger: get creates a new presenter on every call from
 * whatever DataManager the provider returns, while the static newDashboardPresenter builds one
 * from a DataManager passed in directly.
 */
package io.antcolony.baatee.ui.dashboard;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DashboardPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DashboardPresenter get() {
    return new DashboardPresenter(dataManagerProvider.get());
  }

  public static DashboardPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DashboardPresenter_Factory(dataManagerProvider);
  }

  public static DashboardPresenter newDashboardPresenter(DataManager dataManager) {
    return new DashboardPresenter(dataManager);
  }
}
