/*
 * Dagger factory for FavoritesPresenter. get() builds a new presenter on each call, taking the
 * DataManager from the provider at that moment. newFavoritesPresenter builds one from a
 * DataManager passed in directly.
 */
package io.antcolony.baatee.ui.dashboardList.favorites;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FavoritesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FavoritesPresenter get() {
    return new FavoritesPresenter(dataManagerProvider.get());
  }

  public static FavoritesPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FavoritesPresenter_Factory(dataManagerProvider);
  }

  public static FavoritesPresenter newFavoritesPresenter(DataManager dataManager) {
    return new FavoritesPresenter(dataManager);
  }
}
