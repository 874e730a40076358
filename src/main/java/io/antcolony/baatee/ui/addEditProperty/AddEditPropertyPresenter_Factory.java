/*
 * Builds AddEditPropertyPresenter instances for Dagger, taking the DataManager from a Provider
 * each time a presenter is requested.
 */
package io.antcolony.baatee.ui.addEditProperty;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

public final class AddEditPropertyPresenter_Factory implements Factory<AddEditPropertyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AddEditPropertyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddEditPropertyPresenter get() {
    // Creates a new presenter on every call; any scoping is left to the component.
    return new AddEditPropertyPresenter(dataManagerProvider.get());
  }

  public static AddEditPropertyPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new AddEditPropertyPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from a DataManager, bypassing the provider.
   */
  public static AddEditPropertyPresenter newAddEditPropertyPresenter(DataManager dataManager) {
    return new AddEditPropertyPresenter(dataManager);
  }
}
