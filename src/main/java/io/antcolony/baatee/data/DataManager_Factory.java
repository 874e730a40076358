/*
 * Dagger factory for DataManager: it stores one Provider per constructor argument and builds a new
 * DataManager from them on each get(). create wraps the providers in a factory, while
 * newDataManager skips providers and takes ready instances.
 */
package io.antcolony.baatee.data;

import dagger.internal.Factory;

import io.antcolony.baatee.data.local.DatabaseHelper;
import io.antcolony.baatee.data.local.PreferencesHelper;
import io.antcolony.baatee.data.remote.BaateeService;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<BaateeService> baateeServiceProvider;

  public DataManager_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BaateeService> baateeServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.baateeServiceProvider = baateeServiceProvider;
  }

  /**
   * Asks each provider in constructor order, preferences then database then service, every time
   * get() runs; whether those return shared instances depends on the providers.
   */
  @Override
  public DataManager get() {
    return new DataManager(
        preferencesHelperProvider.get(), databaseHelperProvider.get(), baateeServiceProvider.get());
  }

  public static DataManager_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BaateeService> baateeServiceProvider) {
    return new DataManager_Factory(
        preferencesHelperProvider, databaseHelperProvider, baateeServiceProvider);
  }

  /**
   * Direct construction path, with no Provider lookups.
   */
  public static DataManager newDataManager(
      PreferencesHelper preferencesHelper,
      DatabaseHelper databaseHelper,
      BaateeService baateeService) {
    return new DataManager(preferencesHelper, databaseHelper, baateeService);
  }
}
