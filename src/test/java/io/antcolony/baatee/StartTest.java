/*
 * Robolectric test of a new user's first run: from the launcher to country choice, where the UAE
 * is picked, then to log-in or sign-up, where browsing goes on as a guest to the dashboard. It
 * checks that a guest has no token and is not logged in, and that the dashboard shows the UAE's
 * featured property priced in its currency.
 */
package io.antcolony.baatee;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.antcolony.baatee.start.Screens;
import io.antcolony.baatee.ui.countryChoice.CountryChoiceActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.logInSignUp.LogInSignUpActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void newUserChoosesCountryAndBrowsesAsGuestWithNoTokenToTheHomeList() {
        // For a new user, the launcher forwards straight to the country choice screen.
        Activity countryChoice = Screens.next(Screens.launcher());
        assertTrue(countryChoice instanceof CountryChoiceActivity);
        Screens.click(countryChoice.findViewById(R.id.uae_country_button));
        Screens.click(countryChoice.findViewById(R.id.next_button));
        Activity signUp = Screens.next(countryChoice);
        assertTrue(signUp instanceof LogInSignUpActivity);
        Screens.click(signUp.findViewById(R.id.browse_button));
        Activity home = Screens.next(signUp);
        assertTrue(home instanceof DashboardActivity);
        // Browsing as a guest leaves the static token null and the logged-in flag false.
        assertNull(MainApplication.token);
        assertFalse(MainApplication.mIsUserLogged);
        // The UAE's featured property, from the server's replacement, in its currency.
        Screens.waitUntil(() -> Screens.text(home).contains("Featured"));
        String shown = Screens.text(home);
        // The whole dumped text is the assertion message, so a failure shows what the dashboard
        // displayed.
        assertTrue(shown, shown.contains("Marina apartment") && shown.contains("AED 1,800,000"));
    }
}
