/*
 * Fills the activity's presenter field. Each injectMembers call asks the provider for a presenter
 * and assigns it, so the provider's scope decides whether activities share one instance.
 */
package io.antcolony.baatee.ui.userFavorites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFavoritesActivity_MembersInjector
    implements MembersInjector<UserFavoritesActivity> {
  private final Provider<UserFavoritesPresenter> mUserFavoritesPresenterProvider;

  public UserFavoritesActivity_MembersInjector(
      Provider<UserFavoritesPresenter> mUserFavoritesPresenterProvider) {
    this.mUserFavoritesPresenterProvider = mUserFavoritesPresenterProvider;
  }

  public static MembersInjector<UserFavoritesActivity> create(
      Provider<UserFavoritesPresenter> mUserFavoritesPresenterProvider) {
    return new UserFavoritesActivity_MembersInjector(mUserFavoritesPresenterProvider);
  }

  @Override
  public void injectMembers(UserFavoritesActivity instance) {
    injectMUserFavoritesPresenter(instance, mUserFavoritesPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private; the activity must receive this
   * before it calls attachView.
   */
  public static void injectMUserFavoritesPresenter(
      UserFavoritesActivity instance, UserFavoritesPresenter mUserFavoritesPresenter) {
    instance.mUserFavoritesPresenter = mUserFavoritesPresenter;
  }
}
