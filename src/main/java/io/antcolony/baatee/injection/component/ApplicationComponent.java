/*
 * Root singleton component built from ApplicationModule. Its provision methods are the only
 * bindings that dependent components such as ConfigPersistentComponent can see. inject fills the
 * fields of the sync service, which is not created by Dagger.
 */
package io.antcolony.baatee.injection.component;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.SyncService;
import io.antcolony.baatee.data.local.DatabaseHelper;
import io.antcolony.baatee.data.local.PreferencesHelper;
import io.antcolony.baatee.injection.ApplicationContext;
import io.antcolony.baatee.injection.module.ApplicationModule;
import io.antcolony.baatee.util.RxEventBus;

import javax.inject.Singleton;

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton // Constraints this component to one-per-application or unscoped bindings.
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(SyncService syncService);

    /**
     * The qualifier must match the ApplicationModule binding; without it Dagger would look for an
     * unqualified Context.
     */
    @ApplicationContext
    Context context();

    Application application();

    DataManager dataManager();

    DatabaseHelper databaseHelper();

    PreferencesHelper preferencesHelper();

    RxEventBus eventBus();
}
