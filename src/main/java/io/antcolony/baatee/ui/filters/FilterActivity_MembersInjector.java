/*
 * Fills the activity's presenter field from a Provider. injectMembers calls get() once per
 * injected instance and assigns the result through injectMFilterPresenter, which can also be
 * called directly. The assignment needs the package-visible field, which is why this class shares
 * the activity's package.
 */
package io.antcolony.baatee.ui.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<FilterPresenter> mFilterPresenterProvider;

  public FilterActivity_MembersInjector(Provider<FilterPresenter> mFilterPresenterProvider) {
    this.mFilterPresenterProvider = mFilterPresenterProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<FilterPresenter> mFilterPresenterProvider) {
    return new FilterActivity_MembersInjector(mFilterPresenterProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectMFilterPresenter(instance, mFilterPresenterProvider.get());
  }

  public static void injectMFilterPresenter(
      FilterActivity instance, FilterPresenter mFilterPresenter) {
    instance.mFilterPresenter = mFilterPresenter;
  }
}
