/*
 * Builds ProfilePresenter for Dagger. get asks the DataManager provider for an instance and wraps
 * it in a new presenter on every call, so two calls give two distinct presenters.
 * newProfilePresenter builds one directly from a DataManager the caller already has.
 */
package io.antcolony.baatee.ui.profile;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ProfilePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ProfilePresenter get() {
        // No caching here; a new presenter is made on every call.
        return new ProfilePresenter(dataManagerProvider.get());
    }

    public static ProfilePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ProfilePresenter_Factory(dataManagerProvider);
    }

    /** Proxies {@link ProfilePresenter#ProfilePresenter} */
    public static ProfilePresenter newProfilePresenter(DataManager dataManager) {
        return new ProfilePresenter(dataManager);
    }
}
