/*
 * Opens a private SharedPreferences file under a fixed name once, when the injection graph builds
 * this singleton, and keeps the handle for the data layer.
 */
package io.antcolony.baatee.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import io.antcolony.baatee.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the app's SharedPreferences file for the data layer.
 */
@Singleton
public class PreferencesHelper {

    /**
     * Not the file Preferences opens, so keys written there are not visible here.
     */
    public static final String PREF_FILE_NAME = "baatee_pref_file";

    private final SharedPreferences mPref;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }
}
