package io.antcolony.baatee.ui.splashScreen;

import android.content.Intent;
import android.os.Bundle;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.countryChoice.CountryChoiceActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;

import java.util.Locale;

/**
 * The launcher: takes the language from the device, restores the saved country and user, then
 * opens the country choice when no country is saved, else the dashboard.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.language = Locale.getDefault().getLanguage();

        Preferences preferences = new Preferences(this);
        MainApplication.country = preferences.getCountry();
        preferences.restoreUserDetails();

        if (MainApplication.country == null) {
            startActivity(new Intent(this, CountryChoiceActivity.class));
        } else {
            startActivity(new Intent(this, DashboardActivity.class));
        }
        finish();
    }
}
