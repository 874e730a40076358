package io.antcolony.baatee.ui.showMore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a ShowMoreActivity from a provider, so the field must stay
 * non-private for this class to assign it.
 */
public final class ShowMoreActivity_MembersInjector implements MembersInjector<ShowMoreActivity> {
  private final Provider<ShowMorePresenter> mShowMorePresenterProvider;

  public ShowMoreActivity_MembersInjector(Provider<ShowMorePresenter> mShowMorePresenterProvider) {
    this.mShowMorePresenterProvider = mShowMorePresenterProvider;
  }

  public static MembersInjector<ShowMoreActivity> create(
      Provider<ShowMorePresenter> mShowMorePresenterProvider) {
    return new ShowMoreActivity_MembersInjector(mShowMorePresenterProvider);
  }

  @Override
  public void injectMembers(ShowMoreActivity instance) {
    injectMShowMorePresenter(instance, mShowMorePresenterProvider.get());
  }

  public static void injectMShowMorePresenter(
      ShowMoreActivity instance, ShowMorePresenter mShowMorePresenter) {
    instance.mShowMorePresenter = mShowMorePresenter;
  }
}
