package io.antcolony.baatee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.start.Screens;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.profile.ProfileActivity;

import org.junit.Test;

public class ProfileTest extends AppTest {

    /** The owner's dashboard, then the profile tab. */
    private Activity profile() {
        Activity home = home("owner@example.com", "secret123");
        Screens.click(home.findViewById(R.id.profile_layout));
        Activity profile = Screens.next(home);
        assertTrue(profile instanceof ProfileActivity);
        return profile;
    }

    private static String title(Activity profile) {
        return ((TextView) profile.findViewById(R.id.center_text)).getText().toString();
    }

    @Test
    public void profileOpensOnTheSettingsAndListsTheUsersProperties() {
        Activity profile = profile();
        assertEquals("Profile settings", title(profile));
        Screens.click(profile.findViewById(R.id.my_properties_button));
        assertEquals("My properties", title(profile));
        // The owner's newest property, from /api/agent; another agent's is not among them.
        Screens.waitUntil(() -> Screens.text(profile).contains("Chalet in Abu Dhabi"));
        assertTrue(!Screens.text(profile).contains("Riyadh villa"));
    }

    @Test
    public void deletingAPropertyFromMyPropertiesRemovesItFromTheListAndTheServer() {
        Activity profile = profile();
        Screens.click(profile.findViewById(R.id.my_properties_button));
        Screens.waitUntil(() -> Screens.text(profile).contains("Chalet in Abu Dhabi"));
        Screens.click(profile.findViewById(R.id.delete_button));
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) profile).getSupportFragmentManager().findFragmentByTag("DeleteFragment");
        Screens.click(dialog.getDialog().findViewById(R.id.left_button));
        Screens.waitUntil(() -> !server.propertiesOf(1).contains(13));
        assertTrue(!Screens.text(profile).contains("Chalet in Abu Dhabi"));
        assertNull(server.property(13));
    }

    @Test
    public void editProfileSavesTheNewDetailsAndShowsThemOnTheNextOpen() {
        Activity profile = profile();
        Screens.click(profile.findViewById(R.id.edit_profile_button));
        EditText name = profile.findViewById(R.id.users_name);
        Screens.waitUntil(() -> name.getText().toString().equals("Olivia Owner"));
        name.setText("Olivia Owens");
        ((EditText) profile.findViewById(R.id.users_phone_number)).setText("96550009999");
        Screens.click(profile.findViewById(R.id.right_button));
        assertEquals("Profile settings", title(profile));

        Screens.click(profile.findViewById(R.id.edit_profile_button));
        EditText again = profile.findViewById(R.id.users_name);
        Screens.waitUntil(() -> again.getText().toString().equals("Olivia Owens"));
        assertEquals("96550009999", ((EditText) profile.findViewById(R.id.users_phone_number)).getText().toString());
    }

    @Test
    public void changingTheCountryKeepsItAndTheDashboardShowsThatRegion() {
        Activity profile = profile();
        Screens.click(profile.findViewById(R.id.change_country_button));
        assertEquals("Country", title(profile));
        Screens.click(profile.findViewById(R.id.uae_country_button));
        Screens.click(profile.findViewById(R.id.right_button));
        Activity home = Screens.next(profile);
        assertTrue(home instanceof DashboardActivity);
        assertEquals("UAE", new Preferences(home).getCountry());
        Screens.waitUntil(() -> Screens.text(home).contains("Marina apartment"));
    }

    @Test
    public void generalSettingsAndSavedSearchesOpenWithTheirTitlesAndReturnToTheSettings() {
        Activity profile = profile();
        Screens.click(profile.findViewById(R.id.general_settings_button));
        assertEquals("General settings", title(profile));
        Screens.click(profile.findViewById(R.id.left_button));
        assertEquals("Profile settings", title(profile));

        Screens.click(profile.findViewById(R.id.saved_search_button));
        assertEquals("Saved searches", title(profile));
        profile.onBackPressed();
        Screens.waitUntil(() -> title(profile).equals("Profile settings"));
        Screens.click(profile.findViewById(R.id.saved_search_button));
        Screens.click(profile.findViewById(R.id.left_button));
        assertEquals("Profile settings", title(profile));
    }
}
