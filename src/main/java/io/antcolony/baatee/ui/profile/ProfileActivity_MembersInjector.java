package io.antcolony.baatee.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a ProfileActivity from a provider, so the field must stay
 * non-private for this class to assign it.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> mProfilePresenterProvider;

  public ProfileActivity_MembersInjector(Provider<ProfilePresenter> mProfilePresenterProvider) {
    this.mProfilePresenterProvider = mProfilePresenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfilePresenter> mProfilePresenterProvider) {
    return new ProfileActivity_MembersInjector(mProfilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectMProfilePresenter(instance, mProfilePresenterProvider.get());
  }

  public static void injectMProfilePresenter(
      ProfileActivity instance, ProfilePresenter mProfilePresenter) {
    instance.mProfilePresenter = mProfilePresenter;
  }
}
