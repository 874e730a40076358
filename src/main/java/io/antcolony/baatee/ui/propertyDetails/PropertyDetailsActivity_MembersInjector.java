/*
 * Supplies PropertyDetailsActivity's presenter: create wraps a Provider, and injectMembers takes
 * one presenter from it per call and assigns it through injectMPresenter.
 */
package io.antcolony.baatee.ui.propertyDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyDetailsActivity_MembersInjector implements MembersInjector<PropertyDetailsActivity> {
  private final Provider<PropertyDetailsPresenter> mPresenterProvider;

  public PropertyDetailsActivity_MembersInjector(Provider<PropertyDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyDetailsActivity> create(Provider<PropertyDetailsPresenter> mPresenterProvider) {
    return new PropertyDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PropertyDetailsActivity instance,
      PropertyDetailsPresenter mPresenter) {
    // A direct field write, possible because mPresenter is package-private and this class shares
    // its package.
    instance.mPresenter = mPresenter;
  }
}
