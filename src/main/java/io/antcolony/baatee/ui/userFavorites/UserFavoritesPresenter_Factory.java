/*
 * Builds UserFavoritesPresenter objects for injection. Each get call asks the provider for a
 * DataManager and passes it to the presenter's package-private constructor;
 * newUserFavoritesPresenter does the same with a manager the caller already holds.
 */
package io.antcolony.baatee.ui.userFavorites;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

public final class UserFavoritesPresenter_Factory
    implements Factory<UserFavoritesPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserFavoritesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserFavoritesPresenter get() {
    return new UserFavoritesPresenter(dataManagerProvider.get());
  }

  public static UserFavoritesPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserFavoritesPresenter_Factory(dataManagerProvider);
  }

  public static UserFavoritesPresenter newUserFavoritesPresenter(DataManager dataManager) {
    return new UserFavoritesPresenter(dataManager);
  }
}
