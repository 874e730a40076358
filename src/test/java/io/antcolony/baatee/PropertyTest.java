/*
 * Robolectric tests of the property details screen and the screens it leads to, driven by tapping
 * views and waiting on their text through the Screens helpers. Each test reaches a dashboard
 * through home(), with null credentials or with an e-mail and password, then opens a property card
 * with open(), and checks what is shown against the data and favourites held by the server field.
 * The io field holds requests back, so a test can act while one is pending and then release it.
 * find and card locate a card by its text, and shown checks a view's visibility.
 */
package io.antcolony.baatee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.antcolony.baatee.data.model.Image;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.start.Screens;
import io.antcolony.baatee.ui.addEditProperty.AddEditPropertyActivity;
import io.antcolony.baatee.ui.agentDetails.AgentDetailsActivity;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.propertyDetails.ViewPagerFullScreenActivity;
import io.antcolony.baatee.ui.userFavorites.UserFavoritesActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PropertyTest extends AppTest {

    /** Taps the card showing the text and waits until the details screen has its agent's initials. */
    private static Activity open(Activity list, String text) {
        // The card is searched from the window's decor view, so any view of the activity counts,
        // including rows of nested lists.
        Screens.click(card(list.getWindow().getDecorView(), text));
        Activity details = Screens.next(list);
        Screens.waitUntil(() -> ((TextView) details.findViewById(R.id.initials)).getText().length() > 0);
        return details;
    }

    /** The tappable card around the first TextView that shows the text. */
    private static View card(View root, String text) {
        // If no view shows the text, find returns null and the loop below throws a
        // NullPointerException instead of failing an assertion.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text matches, or
     * null. contentEquals compares characters, so styled text such as a Spannable still matches a
     * plain String.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The instanceof check in the condition stops the loop at once for views that are not
        // groups, so leaves are only tested above.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both give false. An id the activity lacks makes
     * findViewById return null and this throws.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void detailsShowThePropertyItsAgentMapAndRecommendations() {
        Activity details = open(home(null, null), "Salmiya");
        String shown = Screens.text(details);
        // The map stand-in lists its markers: the one placed where the geocoder put the address.
        for (String part : Arrays.asList("Sea view villa", "For sale", "KWD 250,000 - 450 m2", "Salmiya", "furnished",
                "Villa by the sea with a garden.", "sea view", "garden", "Marker in Salmiya", "OO", "Recommended")) {
            // The trailing newline makes a part match only where a line of the dumped text ends.
            // "garden" is therefore found on its own tag line and not inside "Villa by the sea
            // with a garden.", which ends in a full stop.
            assertTrue(part + " in\n" + shown, shown.contains(part + "\n"));
        }
        assertEquals("4", ((TextView) details.findViewById(R.id.number_of_beds)).getText().toString());
        assertEquals("3", ((TextView) details.findViewById(R.id.number_of_toilets)).getText().toString());
        // The recommended cards are the server's others of the region; one opens its details.
        RecyclerView recommended = details.findViewById(R.id.recommended_list);
        // Four recommended cards must be bound, whether or not all of them are laid out.
        assertEquals(4, recommended.getAdapter().getItemCount());
        // open works on the details activity too, so tapping a recommended card starts another
        // details screen whose agent initials are awaited before the title is checked.
        Activity other = open(details, "Kuwait City");
        Screens.waitUntil(() -> Screens.text(other).contains("Villa in Kuwait City"));
    }

    @Test
    public void photosLoadFromTheServerAndOpenFullScreen() {
        Activity details = open(home(null, null), "Salmiya");
        ViewPager pager = details.findViewById(R.id.property_images);
        assertEquals(2, pager.getAdapter().getCount());
        // The counter reads the current page over the page count: the first of two pages gives
        // "1/2".
        assertEquals("1/2", ((TextView) details.findViewById(R.id.image_count)).getText().toString());
        ImageView page = (ImageView) pager.getChildAt(0);
        // The photo arrives asynchronously, so the tap waits until the page has a drawable.
        Screens.waitUntil(() -> page.getDrawable() != null);
        Screens.click(page);
        Activity full = Screens.next(details);
        assertTrue(full instanceof ViewPagerFullScreenActivity);
        @SuppressWarnings("unchecked")
        List<Image> images = (List<Image>) full.getIntent().getBundleExtra("bundle").getSerializable("image_list");
        // Comparing the second path against the server's second image shows that the list keeps
        // the server's order.
        assertEquals(server.property(1).getAsJsonArray("images").get(1).getAsJsonObject().get("path").getAsString(),
                images.get(1).getPath());
        assertEquals(2, ((ViewPager) full.findViewById(R.id.property_images)).getAdapter().getCount());
    }

    @Test
    public void contactHandsThePhoneEmailAndLinkToTheSystem() throws Exception {
        Activity list = home(null, null);
        // Only the details' own request goes: the agent's, asked for once they show, waits.
        io.hold();
        Screens.click(card(list.getWindow().getDecorView(), "Salmiya"));
        Activity details = Screens.next(list);
        io.release();
        io.hold();
        // Waiting on the name, not the initials, because the agent's request is still held.
        Screens.waitUntil(() -> ((TextView) details.findViewById(R.id.property_name)).getText().length() > 0);
        // Call and email before the agent has come do nothing yet.
        Screens.click(details.findViewById(R.id.call_button));
        Screens.click(details.findViewById(R.id.email));
        // Nothing was started: both taps were ignored while the agent was missing.
        assertNull(shadowOf(details).getNextStartedActivity());
        io.release();
        Screens.waitUntil(() -> ((TextView) details.findViewById(R.id.initials)).getText().length() > 0);
        Screens.click(details.findViewById(R.id.call_button));
        // The call button asks for CALL_PHONE before any intent is started.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        // The system grants only a permission that the manifest asks for.
        assertTrue(Arrays.asList(details.getPackageManager().getPackageInfo(details.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric shows no permission dialog, so the grant is delivered by calling the
        // activity's callback directly.
        details.onRequestPermissionsResult(5, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Only the end is checked, so the tel URI's scheme prefix does not matter.
        assertTrue(call.getDataString(), call.getDataString().endsWith("+96550000001"));
        Screens.click(details.findViewById(R.id.email));
        // The started intent is a chooser, and the e-mail intent it offers is carried in
        // EXTRA_INTENT.
        Intent email = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("owner@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Screens.click(details.findViewById(R.id.share_button));
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is exactly the property's url from the server.
        assertEquals(server.property(1).get("url").getAsString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void agentRowOpensTheAgentWithTheirProperties() {
        Activity details = open(home(null, null), "Salmiya");
        Screens.click(details.findViewById(R.id.initials));
        Activity agent = Screens.next(details);
        assertTrue(agent instanceof AgentDetailsActivity);
        // The agent screen fills in after its own request, so the test waits for agent_layout to
        // become visible.
        Screens.waitUntil(() -> shown(agent, R.id.agent_layout));
        String shown = Screens.text(agent);
        for (String part : Arrays.asList("Olivia Owner", "owner@example.com", "Kuwait", "+96550000001")) {
            assertTrue(part + " in\n" + shown, shown.contains(part + "\n"));
        }
        // The agent's list must show as many rows as the server returns for propertiesOf(1).
        assertEquals(server.propertiesOf(1).size(),
                ((RecyclerView) agent.findViewById(R.id.agent_property_list)).getAdapter().getItemCount());
    }

    @Test
    public void starsOnDetailsAndListsReachTheServerAndTheFavoritesTab() {
        int buyer = server.userId("buyer@example.com");
        Activity home = home("buyer@example.com", "buyer789");
        // Property 1 (Salmiya) is a favorite of the buyer: the list and the details show it starred.
        View salmiya = card(home.getWindow().getDecorView(), "Salmiya");
        // The list card already shows the filled star for a favourite, before the details screen
        // is opened.
        assertEquals(View.VISIBLE, salmiya.findViewById(R.id.full_star_icon).getVisibility());
        Activity details = open(home, "Salmiya");
        // Exactly one of the two stars shows: the filled one for a favourite, the empty one
        // otherwise.
        assertTrue(shown(details, R.id.full_star_icon) && !shown(details, R.id.star_icon));
        Screens.click(details.findViewById(R.id.full_star_icon));
        // Each tap is checked on the server's state, waiting because the request runs
        // asynchronously.
        Screens.waitUntil(() -> !server.favorites(buyer).contains(1));
        Screens.click(details.findViewById(R.id.star_icon));
        Screens.waitUntil(() -> server.favorites(buyer).contains(1));
        // Property 4 (Kuwait City) is starred from the dashboard's list.
        Screens.click(card(home.getWindow().getDecorView(), "Kuwait City").findViewById(R.id.star_icon));
        Screens.waitUntil(() -> server.favorites(buyer).contains(4));
        Screens.click(home.findViewById(R.id.saved_layout));
        Activity favorites = Screens.next(home);
        assertTrue(favorites instanceof UserFavoritesActivity);
        // The list may not exist yet when the activity starts, so the null check comes before the
        // cast.
        Screens.waitUntil(() -> favorites.findViewById(R.id.result_list) != null
                && ((RecyclerView) favorites.findViewById(R.id.result_list)).getChildCount() > 0);
        RecyclerView list = favorites.findViewById(R.id.result_list);
        assertEquals(server.favorites(buyer).size(), list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.full_star_icon).getVisibility());
        // Unstarring in the favorites list removes it on the server.
        Screens.click(first.findViewById(R.id.full_star_icon));
        // Starting from favourites 1 and 5, the steps above leave 1, 4 and 5, so removing the
        // first row leaves 2.
        Screens.waitUntil(() -> server.favorites(buyer).size() == 2);
    }

    @Test
    public void ownerEditsTheirPropertyFromMyProperties() {
        Activity home = home("owner@example.com", "secret123");
        Screens.click(home.findViewById(R.id.profile_layout));
        Activity profile = Screens.next(home);
        // The button appears only after the profile loads, hence the wait before tapping it.
        Screens.waitUntil(() -> profile.findViewById(R.id.my_properties_button) != null);
        Screens.click(profile.findViewById(R.id.my_properties_button));
        // The newest of the owner's properties comes first: property 13, untitled.
        Screens.waitUntil(() -> Screens.text(profile).contains("Chalet in Abu Dhabi"));
        Activity details = open(profile, "Chalet in Abu Dhabi");
        // For its owner, the details screen shows the edit tabs in place of the visitor's tabs.
        assertTrue(shown(details, R.id.edit_tab_layout) && !shown(details, R.id.details_tab_layout));
        Screens.click(details.findViewById(R.id.edit_button));
        Activity edit = Screens.next(details);
        assertTrue(edit instanceof AddEditPropertyActivity);
        assertEquals("edit_property", edit.getIntent().getStringExtra("edit_property"));
        // The property to edit goes through Preferences rather than the intent, and it must be the
        // opened one, id 13.
        assertEquals(Integer.valueOf(13), new Preferences(edit).getPropertyInfoForEdit().getId());
    }

    @Test
    public void starsTappedOneAfterAnotherOnTheAgentsListAllReachTheServer() {
        int buyer = server.userId("buyer@example.com");
        Activity details = open(home("buyer@example.com", "buyer789"), "Salmiya");
        Screens.click(details.findViewById(R.id.initials));
        Activity agent = Screens.next(details);
        Screens.waitUntil(() -> shown(agent, R.id.agent_layout));
        RecyclerView list = agent.findViewById(R.id.agent_property_list);
        // The second star is tapped before the first one's request has gone.
        io.hold();
        // Rows whose empty star is hidden are already favourites and are skipped until two stars
        // are tapped. With fewer than two such rows laid out, getChildAt returns null and the loop
        // throws.
        for (int i = 0, starred = 0; starred < 2; i++) {
            View star = list.getChildAt(i).findViewById(R.id.star_icon);
            if (star.getVisibility() != View.VISIBLE) continue;
            Screens.click(star);
            starred++;
        }
        io.release();
        // With favourites 1 and 5 at the start, two new stars make 4 once both held requests reach
        // the server.
        Screens.waitUntil(() -> server.favorites(buyer).size() == 4);
    }

    @Test
    public void aGuestsStarIsRefusedWithTheErrorDialog() {
        Activity details = open(home(null, null), "Salmiya");
        Screens.click(details.findViewById(R.id.star_icon));
        // The dialog is found by its fragment tag "Error" and waited for, since it is shown after
        // the refused request.
        Screens.waitUntil(() -> ((AppCompatActivity) details).getSupportFragmentManager().findFragmentByTag("Error") instanceof ErrorDialog);
        // The buyer's favourites are unchanged, so the guest's tap altered nobody's list.
        assertEquals(Arrays.asList(1, 5), server.favorites(server.userId("buyer@example.com")));
    }
}
