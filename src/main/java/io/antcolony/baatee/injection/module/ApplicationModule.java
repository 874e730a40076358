/*
 * Hands the injection graph the Application, both as itself and as the @ApplicationContext
 * Context, and supplies the remote service. The same Application object backs both
 * provideApplication and provideContext.
 */
package io.antcolony.baatee.injection.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.antcolony.baatee.data.local.PreferencesHelper;
import io.antcolony.baatee.data.remote.BaateeService;
import io.antcolony.baatee.injection.ApplicationContext;

import javax.inject.Singleton;

/**
 * Provide application-level dependencies.
 */
@Module
public class ApplicationModule {
    protected final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    public Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    public BaateeService provideBaateeInService(PreferencesHelper preferencesHelper) {
        return BaateeService.Creator.newBaateeService();
    }
}
