/*
 * Dagger members injector that fills the fragment's one @Inject field, mFavoritesPresenter, from a
 * provider. injectMembers fetches a presenter from the provider on each call and hands it to the
 * static setter.
 */
package io.antcolony.baatee.ui.resultList;

import dagger.MembersInjector;

import io.antcolony.baatee.ui.dashboardList.favorites.FavoritesPresenter;

import javax.inject.Provider;

public final class ResultListFragment_MembersInjector implements MembersInjector<ResultListFragment> {
  private final Provider<FavoritesPresenter> mFavoritesPresenterProvider;

  public ResultListFragment_MembersInjector(
      Provider<FavoritesPresenter> mFavoritesPresenterProvider) {
    this.mFavoritesPresenterProvider = mFavoritesPresenterProvider;
  }

  public static MembersInjector<ResultListFragment> create(
      Provider<FavoritesPresenter> mFavoritesPresenterProvider) {
    return new ResultListFragment_MembersInjector(mFavoritesPresenterProvider);
  }

  @Override
  public void injectMembers(ResultListFragment instance) {
    injectMFavoritesPresenter(instance, mFavoritesPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mFavoritesPresenter must not be private in the fragment.
   */
  public static void injectMFavoritesPresenter(ResultListFragment instance,
      FavoritesPresenter mFavoritesPresenter) {
    instance.mFavoritesPresenter = mFavoritesPresenter;
  }
}
