package io.antcolony.baatee.ui.propertyDetails;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new PropertyDetailsPresenter on every get(), taking the
 * DataManager from the provider at that moment. A single presenter is reused only if some scope
 * above this factory caches it.
 */
public final class PropertyDetailsPresenter_Factory implements Factory<PropertyDetailsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PropertyDetailsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PropertyDetailsPresenter get() {
    return newPropertyDetailsPresenter(dataManagerProvider.get());
  }

  public static PropertyDetailsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PropertyDetailsPresenter_Factory(dataManagerProvider);
  }

  /**
   * Direct construction path used by get(), and also usable when a DataManager is already in hand.
   */
  public static PropertyDetailsPresenter newPropertyDetailsPresenter(DataManager dataManager) {
    return new PropertyDetailsPresenter(dataManager);
  }
}
