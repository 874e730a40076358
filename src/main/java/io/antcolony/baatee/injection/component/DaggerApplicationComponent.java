/*
 * Builds the application dependency graph from one ApplicationModule. The builder checks that the
 * module is set, the constructor wires every provider in initialize, and each accessor then reads
 * from a provider or from the module. The context comes from the module once and is handed to the
 * preferences, database-opener and service factories, and the data manager is built on top of
 * those. The event bus is created eagerly and the same instance is returned every time.
 */
package io.antcolony.baatee.injection.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.DataManager_Factory;
import io.antcolony.baatee.data.SyncService;
import io.antcolony.baatee.data.local.DatabaseHelper;
import io.antcolony.baatee.data.local.DatabaseHelper_Factory;
import io.antcolony.baatee.data.local.DbOpenHelper;
import io.antcolony.baatee.data.local.DbOpenHelper_Factory;
import io.antcolony.baatee.data.local.PreferencesHelper;
import io.antcolony.baatee.data.local.PreferencesHelper_Factory;
import io.antcolony.baatee.data.remote.BaateeService;
import io.antcolony.baatee.injection.module.ApplicationModule;
import io.antcolony.baatee.injection.module.ApplicationModule_ProvideBaateeInServiceFactory;
import io.antcolony.baatee.util.RxEventBus;

import javax.inject.Provider;

/**
 * Application-wide graph. Every @Singleton binding is wrapped in DoubleCheck, so each is built
 * once, on first use, and shared by all dependent components.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  private final ApplicationModule applicationModule;

  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<DbOpenHelper> dbOpenHelperProvider;

  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<BaateeService> provideBaateeInServiceProvider;

  private Provider<DataManager> dataManagerProvider;

  private RxEventBus rxEventBus;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {

    this.applicationModule = applicationModuleParam;
    // initialize must run before any accessor, because every provider field stays null until it
    // has been wired.
    initialize();

  }

  public static Builder builder() {

    return new Builder();

  }

  private void initialize() {

    // The module is asked for the context only once, and a constant provider wraps the result, so
    // every dependent gets that same Application object; a null from the module fails here with
    // the given message.
    this.provideContextProvider = InstanceFactory.create(checkNotNull(applicationModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method"));
    // Order matters: each factory captures the provider fields passed to it at this point, so a
    // provider must be assigned before any line that passes it on, or that factory would hold
    // null.
    this.preferencesHelperProvider = DoubleCheck.provider(PreferencesHelper_Factory.create(provideContextProvider));
    this.dbOpenHelperProvider = DoubleCheck.provider(DbOpenHelper_Factory.create(provideContextProvider));
    this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelper_Factory.create(dbOpenHelperProvider));
    this.provideBaateeInServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideBaateeInServiceFactory.create(applicationModule, preferencesHelperProvider));
    // DataManager takes the preferences, database and service providers, so it is wired last among
    // them.
    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(preferencesHelperProvider, databaseHelperProvider, provideBaateeInServiceProvider));
    // A plain instance rather than a provider, created once here, so eventBus always returns this
    // object.
    this.rxEventBus = new RxEventBus();

  }

  /**
   * SyncService has no injected members, so there is nothing to set.
   */
  @Override
  public void inject(SyncService syncService) {}

  @Override
  public Context context() {

    return provideContextProvider.get();

  }

  @Override
  public Application application() {

    // Unlike context, this is not cached: each call asks the module again and rejects a null
    // result.
    return checkNotNull(applicationModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public DataManager dataManager() {

    return dataManagerProvider.get();

  }

  @Override
  public DatabaseHelper databaseHelper() {

    return databaseHelperProvider.get();

  }

  @Override
  public PreferencesHelper preferencesHelper() {

    return preferencesHelperProvider.get();

  }

  @Override
  public RxEventBus eventBus() {

    return rxEventBus;

  }

  public static final class Builder {

    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {

      // Rejects a null module at once, rather than waiting until build.
      this.applicationModule = checkNotNull(applicationModule);
      return this;

    }

    public ApplicationComponent build() {

      // Throws if applicationModule was never called, since every provider depends on the module.
      checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);

    }

  }

}
