/*
 * Dagger factory that builds a FilterPresenter from a DataManager provider, either through get()
 * or through the static newFilterPresenter helper.
 */
package io.antcolony.baatee.ui.filters;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FilterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FilterPresenter get() {
    // Every call to get() returns a new presenter with a fresh DataManager lookup; any scoping
    // depends on the provider.
    return new FilterPresenter(dataManagerProvider.get());
  }

  public static FilterPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FilterPresenter_Factory(dataManagerProvider);
  }

  public static FilterPresenter newFilterPresenter(DataManager dataManager) {
    return new FilterPresenter(dataManager);
  }
}
