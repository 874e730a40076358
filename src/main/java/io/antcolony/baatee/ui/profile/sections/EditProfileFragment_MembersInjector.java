/*
 * Fills EditProfileFragment's injected presenter field for Dagger. injectMembers takes whatever
 * instance the provider returns and assigns it through injectMProfilePresenter. The static method
 * lets a component assign a presenter it already holds, without going through a provider.
 */
package io.antcolony.baatee.ui.profile.sections;

import dagger.MembersInjector;

import io.antcolony.baatee.ui.profile.ProfilePresenter;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
    private final Provider<ProfilePresenter> mProfilePresenterProvider;

    public EditProfileFragment_MembersInjector(Provider<ProfilePresenter> mProfilePresenterProvider) {
        this.mProfilePresenterProvider = mProfilePresenterProvider;
    }

    public static MembersInjector<EditProfileFragment> create(Provider<ProfilePresenter> mProfilePresenterProvider) {
        return new EditProfileFragment_MembersInjector(mProfilePresenterProvider);
    }

    @Override
    public void injectMembers(EditProfileFragment instance) {
        // The provider is asked once per injectMembers call, so injecting again replaces the
        // fragment's presenter.
        injectMProfilePresenter(instance, mProfilePresenterProvider.get());
    }

    public static void injectMProfilePresenter(EditProfileFragment instance, ProfilePresenter mProfilePresenter) {
        instance.mProfilePresenter = mProfilePresenter;
    }
}
