/*
 * Supplies ShowMorePresenter instances to the injection graph: create wraps a DataManager
 * provider, and get passes the presenter whatever DataManager that provider returns at that
 * moment.
 */
package io.antcolony.baatee.ui.showMore;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

/**
 * Builds a ShowMorePresenter, taking a DataManager from the provider on each get call.
 */
public final class ShowMorePresenter_Factory implements Factory<ShowMorePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ShowMorePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ShowMorePresenter get() {
    return new ShowMorePresenter(dataManagerProvider.get());
  }

  public static ShowMorePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ShowMorePresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller already holds, with no provider involved;
   * each call makes a new presenter.
   */
  public static ShowMorePresenter newShowMorePresenter(DataManager dataManager) {
    return new ShowMorePresenter(dataManager);
  }
}
