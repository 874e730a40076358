/*
 * Robolectric tests that drive the app as the seed owner, user 1, who starts with seven
 * properties, newest first 13, 11, 7, 6. Each test logs in through AppTest's home, moves between
 * screens with the Screens helpers, and checks both the text on screen and what the test server
 * stored (server.propertiesOf, server.property). The shared io object holds back replies and then
 * releases them, so a test can act while a request is still pending. The helpers here supply what
 * a device would give and Robolectric does not: a focused drop-down, gallery photos, real touches
 * and activity results.
 */
package io.antcolony.baatee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.start.Screens;
import io.antcolony.baatee.ui.addEditProperty.AddEditPropertyActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

public class OwnerTest extends AppTest {

    /** From the launcher: Kuwait, then the log-in form as the seed owner (user 1); returns the dashboard. */
    private Activity logInAsOwner() {
        return home("owner@example.com", "secret123");
    }

    /**
     * Sets the text in one step rather than by key events, so the field's text watchers still run.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types into the location field and taps the first suggestion of its drop-down. */
    private static void pickLocation(Activity activity, String typed) {
        AutoCompleteTextView field = activity.findViewById(R.id.autoCompleteTextView);
        // The adapter is only set once the locations have arrived; typing earlier would leave
        // nothing to filter.
        Screens.waitUntil(() -> field.getAdapter() != null);
        // The shown window is visible and has the focus, as on a device (Robolectric's is neither).
        field.getViewRootImpl().dispatchAppVisibility(true);
        ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        // Focus comes before the text, since AutoCompleteTextView filters and opens its pop-up
        // only for a focused field in a focused window.
        field.requestFocus();
        field.setText(typed);
        // A one-slot array lets the lambda keep the list it found, because a captured local must
        // be effectively final.
        ListView[] list = new ListView[1];
        Screens.waitUntil(() -> field.isPopupShowing() && (list[0] = dropDown()) != null && list[0].getChildCount() > 0);
        // Clicking position 0 with its item id goes through the list's item-click listener, which
        // is what counts as a picked suggestion.
        list[0].performItemClick(list[0].getChildAt(0), 0, list[0].getItemIdAtPosition(0));
    }

    /** The suggestion list: the list view in the pop-up window. */
    private static ListView dropDown() {
        // The drop-down lives in its own pop-up window, outside the activity's view tree, so every
        // window root is searched and the first list found is taken.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            ListView list = listIn(root);
            if (list != null) return list;
        }
        return null;
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        // Depth-first search; a view that is not a ViewGroup fails the loop condition at once and
        // gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /** A small PNG of one colour in the app's cache dir, as the gallery would hand it back. */
    private static Uri photo(Activity activity, String name, int color) throws IOException {
        // An 8 by 8 bitmap of one colour is enough for a non-empty PNG that the form can show and
        // upload.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI stands where the gallery would return a content URI; the form only needs
        // something it can open.
        return Uri.fromFile(file);
    }

    /** Opens the add form from the dashboard's tab bar, once its categories and locations have come. */
    private static Activity addForm(Activity dashboard) {
        // Screens.next gives the activity started from the dashboard, here the add form.
        Screens.click(dashboard.findViewById(R.id.add_layout));
        Activity add = Screens.next(dashboard);
        // The locations are asked for after the categories.
        Screens.waitUntil(() -> ((AutoCompleteTextView) add.findViewById(R.id.autoCompleteTextView)).getAdapter() != null);
        return add;
    }

    @Test
    public void ownerAddsPropertyWithPhotosAndSeesItOnDashboardAndInMyProperties() throws IOException {
        Activity add = addForm(logInAsOwner());
        assertTrue(add instanceof AddEditPropertyActivity);

        // An empty form is refused, and the status is the first field it names.
        Screens.click(add.findViewById(R.id.publish_property_button));
        assertEquals("You didn't pick a status for this property!", ShadowToast.getTextOfLatestToast());

        Screens.click(add.findViewById(R.id.advanced_details_button));
        type(add, R.id.description, "Quiet villa near the beach.");
        EditText tags = add.findViewById(R.id.tag);
        tags.setText("garden, pool");
        // The Done action turns the comma-separated text into tags, which are checked below as the
        // array ["garden","pool"].
        tags.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.click(add.findViewById(R.id.add_photos_button));
        // Takes the gallery request the button started, so its result can be delivered by hand.
        Intent gallery = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        ArrayList<Uri> picked = new ArrayList<>(List.of(photo(add, "a.png", Color.RED), photo(add, "b.png", Color.BLUE)));
        // The picked URIs go under the extra "intent_path", in the order a, b.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", picked));
        // The first picked photo shows on the form (Picasso hands its results over in 200 ms batches).
        ImageView shown = add.findViewById(R.id.added_image);
        Screens.waitUntil(() -> {
            // Each check moves the clock 250 ms, past one 200 ms batch, so Picasso's result can
            // reach the ImageView.
            ShadowSystemClock.advanceBy(Duration.ofMillis(250));
            return shown.getDrawable() != null;
        });

        Screens.click(add.findViewById(R.id.basic_details_button));
        RecyclerView categories = add.findViewById(R.id.propery_list);
        // getChildAt counts visible rows, so index 0 is the first category shown.
        Screens.click(categories.getChildAt(0)); // Villa
        Screens.click(add.findViewById(R.id.for_sale_button));
        pickLocation(add, "Salm");
        type(add, R.id.price, "75000");
        type(add, R.id.size, "220");
        Screens.click(add.findViewById(R.id.bed3_button));
        Screens.click(add.findViewById(R.id.bath2_button));
        Screens.click(add.findViewById(R.id.furnished_button));
        // The second publish button sits on the Advanced tab, so the test switches there first.
        Screens.click(add.findViewById(R.id.advanced_details_button));
        // A second tap before the reply sends nothing more.
        io.hold();
        tap(add.findViewById(R.id.advanced_publish_button));
        tap(add.findViewById(R.id.advanced_publish_button));
        io.release();

        // A successful publish leads on to the dashboard.
        Activity dashboard = Screens.next(add);
        assertTrue(dashboard instanceof DashboardActivity);
        List<Integer> mine = server.propertiesOf(1);
        // The owner's ids are read in order, so the last one is the property just created.
        JsonObject created = server.property(mine.get(mine.size() - 1));
        assertEquals("Quiet villa near the beach.", created.get("short_text").getAsString());
        assertEquals("[\"garden\",\"pool\"]", created.get("tags").toString());
        // Both photos are stored and served.
        assertEquals(2, created.getAsJsonArray("images").size());
        for (JsonElement image : created.getAsJsonArray("images")) {
            String path = image.getAsJsonObject().get("path").getAsString();
            // Image paths are relative to the server, so they are joined to its base URL, and each
            // file must have a non-empty body.
            try (InputStream in = new URL(server.url() + path).openStream()) {
                assertTrue(in.readAllBytes().length > 0);
            }
        }
        // Near you (newest first) is the dashboard's second section.
        RecyclerView sections = dashboard.findViewById(R.id.recycler_view);
        // More than three items means position 3 exists and can be scrolled to and bound.
        Screens.waitUntil(() -> sections.getAdapter().getItemCount() > 3);
        sections.scrollToPosition(3);
        Screens.waitUntil(() -> Screens.text(dashboard).contains("KWD 75,000\nSalmiya"));

        Activity profile = myProperties(dashboard);
        Screens.waitUntil(() -> Screens.text(profile).contains("Villa in Salmiya\nKWD 75,000 \nSalmiya"));
        // Seven seed properties plus the new one make 8.
        assertEquals(8, server.propertiesOf(1).size());
    }

    /** A finger's tap, which a disabled button does not take. */
    private static void tap(View view) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        Screens.waitUntil(() -> true);
    }

    /** Hands the finished activity's result back to the one that started it for a result, as the system does. */
    private static void returnResult(Activity started, Activity starter, Intent request) {
        Screens.waitUntil(started::isFinishing);
        shadowOf(starter).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** Waits for the profile's GET /api/agent reply, which My properties lists. */
    private static void waitForOwnList(Activity profile) {
        // My properties reads the list kept in Preferences; opening it before the reply would show
        // an empty list.
        Screens.waitUntil(() -> !new Preferences(profile).getListOfUserProperties().isEmpty());
    }

    /** Opens the owner's My properties from the dashboard's profile tab. */
    private static Activity myProperties(Activity dashboard) {
        Screens.click(dashboard.findViewById(R.id.profile_layout));
        Activity profile = Screens.next(dashboard);
        waitForOwnList(profile);
        Screens.click(profile.findViewById(R.id.my_properties_button));
        return profile;
    }

    @Test
    public void ownerEditsPropertyFromMyPropertiesAndSeesChangesOnDetails() {
        Activity profile = myProperties(logInAsOwner());
        // The owner's properties newest first: 13, 11, 7, 6 (City apartment, with one photo).
        RecyclerView list = profile.findViewById(R.id.result_list);
        // Position 3 in 13, 11, 7, 6 is property 6, scrolled to so its row is bound.
        list.scrollToPosition(3);
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        Screens.click(list.findViewHolderForAdapterPosition(3).itemView);
        Activity details = Screens.next(profile);
        Screens.waitUntil(() -> Screens.text(details).contains("City apartment"));
        Screens.click(details.findViewById(R.id.edit_button));
        // The edit form is started for a result; the request is kept so returnResult can answer it
        // later.
        Intent request = shadowOf(details).getNextStartedActivity();
        // The captured intent is launched by hand, since Robolectric does not start the next
        // activity itself.
        Activity edit = Screens.launch(request);
        // The form opens filled with the property.
        assertTrue(Screens.text(edit).contains("Edit property\nBasic\nAdvanced\nCategory\nVilla\nApartment"));
        assertEquals("Kuwait City", ((EditText) edit.findViewById(R.id.autoCompleteTextView)).getText().toString());
        assertEquals("95000", ((EditText) edit.findViewById(R.id.price)).getText().toString());
        assertEquals("160", ((EditText) edit.findViewById(R.id.size)).getText().toString());

        Screens.click(edit.findViewById(R.id.advanced_details_button));
        Screens.click(edit.findViewById(R.id.delete_photos_button));
        // Deleting photos reaches the server at once, before the form is published.
        Screens.waitUntil(() -> server.property(6).getAsJsonArray("images").size() == 0);
        Screens.click(edit.findViewById(R.id.basic_details_button));
        type(edit, R.id.price, "99000");
        Screens.click(edit.findViewById(R.id.bed4_button));
        Screens.click(edit.findViewById(R.id.publish_property_button));
        // The finished form's result goes back to the details screen, which then shows the new
        // values.
        returnResult(edit, details, request);
        Screens.waitUntil(() -> Screens.text(details).contains("KWD 99,000"));
        String shown = Screens.text(details);
        // The only photo is gone, so the counter reads 0/0, with the new price and four beds.
        assertTrue(shown, shown.contains("0/0\nCity apartment\nFor sale\nKWD 99,000 - 160 m2\nKuwait City\nBeds: \n4\nBaths: \n2"));
    }

    /** Taps Delete on the first row of My properties, the newest (13: the chalet in Abu Dhabi); gives the dialog's view. */
    private static View deleteDialogForNewest(Activity profile, RecyclerView list) {
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button));
        // Found by the tag it was shown with; requireView throws if the dialog has no view yet.
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) profile).getSupportFragmentManager().findFragmentByTag("DeleteFragment");
        return dialog.requireView();
    }

    @Test
    public void ownerDeletesPropertyFromMyProperties() {
        Activity profile = myProperties(logInAsOwner());
        RecyclerView list = profile.findViewById(R.id.result_list);
        // The left button confirms the deletion.
        Screens.click(deleteDialogForNewest(profile, list).findViewById(R.id.left_button));
        Screens.waitUntil(() -> !server.propertiesOf(1).contains(13));
        // Seven rows less the deleted one leaves 6.
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(!Screens.text(profile).contains("Abu Dhabi"));
        // Opened again (once the app has its list back), the list no longer holds it either.
        Screens.waitUntil(() -> new Preferences(profile).getListOfUserProperties().size() == 6);
        // The left button leads from My properties back to the settings page.
        Screens.click(profile.findViewById(R.id.left_button));
        Screens.click(profile.findViewById(R.id.my_properties_button));
        RecyclerView again = profile.findViewById(R.id.result_list);
        assertEquals(6, again.getAdapter().getItemCount());
    }

    @Test
    public void profileOpensOnSettingsAndListsTheOwnersProperties() {
        Activity dashboard = logInAsOwner();
        Screens.click(dashboard.findViewById(R.id.profile_layout));
        Activity profile = Screens.next(dashboard);
        // The screen opens on the settings page, not on the list.
        assertTrue(Screens.text(profile).startsWith("Profile settings\nEdit profile\nMy properties\nSaved searches\nCountry"));
        waitForOwnList(profile);
        Screens.click(profile.findViewById(R.id.my_properties_button));
        RecyclerView list = profile.findViewById(R.id.result_list);
        // Every property the server holds for user 1 gets a row.
        assertEquals(server.propertiesOf(1).size(), list.getAdapter().getItemCount());
        assertTrue(Screens.text(profile).contains("My properties\nFor rent\nDelete\nChalet in Abu Dhabi"));
    }

    @Test
    public void editProfileSavesAndShowsNewDetailsOnNextOpen() {
        Activity dashboard = logInAsOwner();
        Screens.click(dashboard.findViewById(R.id.profile_layout));
        Activity profile = Screens.next(dashboard);
        Screens.click(profile.findViewById(R.id.edit_profile_button));
        // The form is filled from the stored profile, which may come later, so the test waits.
        Screens.waitUntil(() -> Screens.text(profile).contains("Name\nOlivia Owner\nEmail\nowner@example.com\nPhone number\n+96550000001"));
        type(profile, R.id.users_name, "Olivia Newname");
        type(profile, R.id.users_phone_number, "+96550000099");
        // The right button saves; opening the form again shows what was kept.
        Screens.click(profile.findViewById(R.id.right_button));
        Screens.click(profile.findViewById(R.id.edit_profile_button));
        Screens.waitUntil(() -> Screens.text(profile).contains("Name\nOlivia Newname\nEmail\nowner@example.com\nPhone number\n+96550000099"));
    }

    @Test
    public void changeCountryShowsThatRegionOnTheDashboard() {
        Activity dashboard = logInAsOwner();
        Screens.click(dashboard.findViewById(R.id.profile_layout));
        Activity profile = Screens.next(dashboard);
        Screens.click(profile.findViewById(R.id.change_country_button));
        Screens.click(profile.findViewById(R.id.uae_country_button));
        Screens.click(profile.findViewById(R.id.right_button));
        // Confirming a new country leads back to a dashboard.
        Activity home = Screens.next(profile);
        assertTrue(home instanceof DashboardActivity);
        assertEquals("UAE", new Preferences(home).getCountry());
        Screens.waitUntil(() -> Screens.text(home).contains("Featured"));
        String shown = Screens.text(home);
        // The UAE listings show prices in AED.
        assertTrue(shown, shown.contains("AED 1,800,000"));
    }

    @Test
    public void generalSettingsAndSavedSearchesReturnToProfileSettings() {
        Activity dashboard = logInAsOwner();
        Screens.click(dashboard.findViewById(R.id.profile_layout));
        Activity profile = Screens.next(dashboard);
        Screens.click(profile.findViewById(R.id.general_settings_button));
        // Each sub-page replaces the settings content in the same activity, and the left button
        // returns to it.
        assertTrue(Screens.text(profile).startsWith("Cancel\nGeneral settings\n"));
        Screens.click(profile.findViewById(R.id.left_button));
        assertTrue(Screens.text(profile).startsWith("Profile settings\nEdit profile"));
        Screens.click(profile.findViewById(R.id.saved_search_button));
        assertTrue(Screens.text(profile).startsWith("Back\nSaved searches\nYou have no saved searches yet"));
        // Back from Saved searches returns to the settings page rather than closing the screen.
        profile.onBackPressed();
        Screens.waitUntil(() -> Screens.text(profile).startsWith("Profile settings\nEdit profile"));
        // Edit profile left with Cancel: the settings alone again, and back leaves the screen.
        Screens.click(profile.findViewById(R.id.edit_profile_button));
        Screens.click(profile.findViewById(R.id.left_button));
        Screens.waitUntil(() -> true);
        // After Cancel exactly one fragment is left in the container, so the next back has nothing
        // to pop and finishes the activity.
        assertEquals(1, fragmentsIn(profile, R.id.load_fragemnt));
        profile.onBackPressed();
        assertTrue(profile.isFinishing());
    }

    /** Taps the publish button of the Advanced tab and returns to the Basic tab; gives the toast shown. */
    private static String publish(Activity add) {
        Screens.click(add.findViewById(R.id.advanced_details_button));
        Screens.click(add.findViewById(R.id.advanced_publish_button));
        // Going back to Basic lets the caller fill the next field before the following publish.
        Screens.click(add.findViewById(R.id.basic_details_button));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addFormNamesEachMissingFieldAndTakesOnlyAPickedLocation() {
        Activity dashboard = logInAsOwner();
        // Published before the categories have come, a picked type is not known yet.
        io.hold();
        Screens.click(dashboard.findViewById(R.id.add_layout));
        Activity add = Screens.next(dashboard);
        // Replies are still held here, so the categories have not come and the tap cannot be tied
        // to a known type.
        Screens.click(add.findViewById(R.id.for_rent_button));
        RecyclerView categories = add.findViewById(R.id.propery_list);
        Screens.click(categories.getChildAt(1)); // Apartment
        assertEquals("You didn't pick property type!", publish(add));
        io.release();
        // The location adapter comes after the categories, so waiting for it means both have
        // arrived.
        Screens.waitUntil(() -> ((AutoCompleteTextView) add.findViewById(R.id.autoCompleteTextView)).getAdapter() != null);
        assertEquals("You didn't specify property price!", publish(add));
        type(add, R.id.price, "400");
        assertEquals("You didn't pick the number od bedrooms!", publish(add));
        Screens.click(add.findViewById(R.id.bed1_button));
        assertEquals("You didn't pick the number of bathrooms!", publish(add));
        Screens.click(add.findViewById(R.id.bath1_button));
        // A typed address is not a location: only a picked suggestion counts, and only while unchanged.
        type(add, R.id.autoCompleteTextView, "Hawalli");
        assertEquals("You didn't select the address of the property!", publish(add));
        pickLocation(add, "Haw");
        // Changing the text after a pick drops the picked location again.
        type(add, R.id.autoCompleteTextView, "Hawalli East");
        assertEquals("You didn't select the address of the property!", publish(add));
        pickLocation(add, "Haw");
        assertEquals("You didn't specify the property size!", publish(add));
        type(add, R.id.size, "80");
        assertEquals("Is this property furnished? Please pick!", publish(add));
        // None of the refused publishes reached the server: still the seven seed properties.
        assertEquals(7, server.propertiesOf(1).size());
        Screens.click(add.findViewById(R.id.un_furnished_button));
        // All fields are now set, so this publish goes through and its toast is not checked.
        publish(add);
        Screens.waitUntil(() -> server.propertiesOf(1).size() == 8);
        // Index 7 is the eighth id, the one just added after the seven seed properties.
        JsonObject created = server.property(server.propertiesOf(1).get(7));
        // The title is built from the category and the picked place.
        assertEquals("Apartment in Hawalli", created.get("alternate_title").getAsString());
        assertEquals("unfurnished", created.get("furnish").getAsString());

        // The next add starts with no category chosen: the last one's is not taken again.
        Activity second = addForm(Screens.next(add));
        Screens.click(second.findViewById(R.id.for_rent_button));
        type(second, R.id.price, "500");
        Screens.click(second.findViewById(R.id.bed2_button));
        Screens.click(second.findViewById(R.id.bath1_button));
        pickLocation(second, "Haw");
        type(second, R.id.size, "90");
        Screens.click(second.findViewById(R.id.furnished_button));
        // Every other field is filled, so only the missing category is named.
        assertEquals("You didn't pick property type!", publish(second));
        assertEquals(8, server.propertiesOf(1).size());
        Screens.click(((RecyclerView) second.findViewById(R.id.propery_list)).getChildAt(0)); // Villa
        publish(second);
        Screens.waitUntil(() -> server.propertiesOf(1).size() == 9);
        // Index 8 is the ninth property, the second one added in this test.
        assertEquals("Villa in Hawalli", server.property(server.propertiesOf(1).get(8)).get("alternate_title").getAsString());
    }

    @Test
    public void cancellingTheDeleteDialogKeepsTheProperty() {
        Activity profile = myProperties(logInAsOwner());
        RecyclerView list = profile.findViewById(R.id.result_list);
        // The right button closes the dialog without deleting.
        Screens.click(deleteDialogForNewest(profile, list).findViewById(R.id.right_button));
        assertTrue(server.propertiesOf(1).contains(13));
        // The list still shows all seven of the owner's properties.
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptiedNameIsRefusedAndTheSavedNameKept() {
        Activity dashboard = logInAsOwner();
        Screens.click(dashboard.findViewById(R.id.profile_layout));
        Activity profile = Screens.next(dashboard);
        Screens.click(profile.findViewById(R.id.edit_profile_button));
        Screens.waitUntil(() -> Screens.text(profile).contains("Name\nOlivia Owner"));
        // Emptying the name shows the toast at once, before anything is saved.
        type(profile, R.id.users_name, "");
        assertEquals("Name field can't be empty", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.users_phone_number, "+96550000077");
        Screens.click(profile.findViewById(R.id.right_button));
        Screens.click(profile.findViewById(R.id.edit_profile_button));
        // The phone change is saved while the name keeps its stored value.
        Screens.waitUntil(() -> Screens.text(profile).contains("Name\nOlivia Owner\nEmail\nowner@example.com\nPhone number\n+96550000077"));
    }
}
