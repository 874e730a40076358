/*
 * Drives the dashboard and the screens reached from it against the stub server. It covers the
 * sectioned home list, refresh, paging in show-more, location suggestions, text search, filters,
 * map markers, the tab bar and the guest dialog, then the rules these rest on. Those rules are a
 * star tapped during a refresh, a row rebound before its photo loads, screens recreated or left
 * while loading, the dialog's focus, and filter reset. Helpers read adapters and views directly
 * and bind rows as the lists bind them. addVilla changes the server's data mid-test over plain
 * HTTP, and AppTest's io executor holds requests to make replies arrive late.
 */
package io.antcolony.baatee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter;
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import io.antcolony.baatee.start.Screens;
import io.antcolony.baatee.stubserver.StubServer;
import io.antcolony.baatee.ui.addEditProperty.AddEditPropertyActivity;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.countryChoice.CountryChoiceActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.dashboardList.items.category.CategoryModel;
import io.antcolony.baatee.ui.dashboardList.items.list.RecyclerViewModel;
import io.antcolony.baatee.ui.dashboardList.items.list_element.ListPropertyModel;
import io.antcolony.baatee.ui.dashboardList.items.single_element.SinglePropertyModel;
import io.antcolony.baatee.ui.filters.FilterActivity;
import io.antcolony.baatee.ui.logInSignUp.LogInSignUpActivity;
import io.antcolony.baatee.ui.notifications.NotificationActivity;
import io.antcolony.baatee.ui.profile.ProfileActivity;
import io.antcolony.baatee.ui.propertyDetails.PropertyDetailsActivity;
import io.antcolony.baatee.ui.showMore.ShowMoreActivity;
import io.antcolony.baatee.ui.userFavorites.UserFavoritesActivity;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends AppTest {

    /** Suggestions drop down only in a window shown to the user, which Robolectric marks so when asked. */
    private static void showWindows() {
        // A system property read by Robolectric; tests that need the dropdown call this before
        // building their screens.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    @After
    public void hideWindows() {
        // Cleared after every test so the next one starts with Robolectric's default again.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    /** The dashboard's section headers, in order. */
    private static List<String> sections(RendererRecyclerViewAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only CategoryModel items are headers; the list items between them are skipped.
            if (adapter.getItem(i) instanceof CategoryModel) names.add(((CategoryModel) adapter.getItem(i)).getName());
        }
        return names;
    }

    /** The items of the section under the header with this name. */
    private static List<ViewModel> section(RendererRecyclerViewAdapter adapter, String name) {
        // The adapter alternates each header with its section's list, so header k sits at 2k and
        // its items at 2k+1; for example "Villas", second in the order, is at 2 and its list at 3.
        return ((RecyclerViewModel) adapter.getItem(sections(adapter).indexOf(name) * 2 + 1)).getItems();
    }

    /** The titles of a result list, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static List<String> titles(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.result_list);
        // A screen without the result list, or with no adapter yet, gives an empty list, so a
        // waitUntil can poll before the results show.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list == null ? null : list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Rows are created and bound here rather than read from the laid-out children, so
            // every item counts, including those off screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        }
        return titles;
    }

    /** A fling to the end of the list: the scroll starts, then settles. */
    private static void scrollToBottom(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.result_list);
        // scrollBy reaches the end at once; the short smooth scroll and the stop then add a change
        // of scroll state, as a finished fling would.
        list.scrollBy(0, 100000);
        list.smoothScrollBy(0, 100);
        list.stopScroll();
        // The condition holds at once; the call only lets the work queued by the scroll run before
        // the next check.
        Screens.waitUntil(() -> true);
    }

    /** The dashboard's search field, focused in a focused window as a tap on it leaves it. */
    private static AutoCompleteTextView searchField(Activity home) {
        // A field gains focus only in a window that has it, so the view root is told that its
        // window gained focus.
        Shadow.<ShadowViewRootImpl>extract(home.getWindow().getDecorView().getParent()).callWindowFocusChanged(true);
        AutoCompleteTextView search = home.findViewById(R.id.search_text);
        search.requestFocus();
        // Makes the activity's getCurrentFocus return the field, as it would after a real tap.
        shadowOf(home).setCurrentFocus(search);
        return search;
    }

    /** A tap released away from the focused search field. */
    private static void tapOutsideTheField(Activity home) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down then up at one point forms a tap, not a drag; the point is taken to lie outside
            // the search field.
            home.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 400, 0));
        }
        Screens.waitUntil(() -> true);
    }

    private static Intent started(Activity activity) {
        // Each call takes the next started intent off the queue; null means nothing was started
        // since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View dialogButton(Activity activity, int id) {
        // The home dialog is a DialogFragment tagged "HomeFragment"; its buttons are in the
        // dialog's window, not the activity's views.
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("HomeFragment");
        return dialog.getDialog().findViewById(id);
    }

    /** Adds a villa in Kuwait as its owner would, straight to the server; returns its id. */
    private int addVilla(String address) throws Exception {
        // A password grant with the owner's seed credentials; the reply's access_token authorizes
        // the create request.
        String login = post("/api/oauth/token", "grant_type=password&username=owner@example.com&password=secret123", null);
        String token = JsonParser.parseString(login).getAsJsonObject().get("access_token").getAsString();
        // Category 2 in region Kuwait is the kind of property the callers expect to find under
        // Villas, with the address as its location.
        String created = post("/api/property/create", "status=for_sale&category_id=2&price_per_unit=1000&area=100"
                + "&beds=1&bathrooms=1&region=Kuwait&furnish=furnished&address=" + address, token);
        return JsonParser.parseString(created).getAsJsonObject().get("property_id").getAsInt();
    }

    private String post(String path, String form, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        // Only requests made with a token carry the Authorization header; the log-in request has
        // none.
        if (token != null) request.header("Authorization", "Bearer " + token);
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    // Jobs

    @Test
    public void homeListShowsTheCountrySectionsRefreshesAndOpensACard() throws Exception {
        // A null email takes the guest path.
        Activity home = home(null, null);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        RendererRecyclerViewAdapter adapter = (RendererRecyclerViewAdapter) list.getAdapter();
        // The headers appear in this order for Kuwait.
        assertEquals(Arrays.asList("Featured", "Villas", "Apartments", "Lands", "Offices"), sections(adapter));
        // Kuwait has one plot of land: a single card; several villas: the horizontal list.
        assertTrue(section(adapter, "Lands").get(0) instanceof SinglePropertyModel);
        assertEquals(4, section(adapter, "Villas").size());
        assertTrue(section(adapter, "Villas").get(0) instanceof ListPropertyModel);

        addVilla("Refresh Street");
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh);
        // Calls the listener that a swipe down would trigger, since the test makes no swipe
        // gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // The refresh shows the new villa: the section grows from 4 to 5, with it first.
        Screens.waitUntil(() -> section(adapter, "Villas").size() == 5);
        assertEquals("Refresh Street", ((ListPropertyModel) section(adapter, "Villas").get(0)).getLocation());

        // The first featured card (the newest featured property, 4) opens its details.
        RecyclerView featured = (RecyclerView) list.findViewHolderForAdapterPosition(1).itemView;
        // The featured list is the item after its header; its first child is the first card.
        Screens.click(featured.getChildAt(0));
        Intent details = started(home);
        assertEquals(PropertyDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The card passes the property id as the extra the details screen reads.
        assertEquals(4, details.getIntExtra("property_id", 0));
    }

    @Test
    public void showMoreListsTheSectionsCategoryAndPagesOnScrolling() {
        Activity home = home(null, null);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Position 2 is the Villas header, after the Featured header and its list.
        Screens.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.show_more_button));
        Activity more = Screens.next(home);
        assertTrue(more instanceof ShowMoreActivity);
        // The show-more screen opens with exactly one page.
        Screens.waitUntil(() -> titles(more).size() == StubServer.PAGE_SIZE);
        assertEquals("Villas", ((TextView) more.findViewById(R.id.screen_title)).getText().toString());
        // A scroll to the bottom asks for page 2; one after its reply shows it.
        int[] tries = {0};
        // Scrolling on every tenth poll, not every one, leaves time for the page 2 request to be
        // answered before the next scroll.
        Screens.waitUntil(() -> {
            if (tries[0]++ % 10 == 0) scrollToBottom(more);
            // Four is every villa of Kuwait, as the home list counts them, so page 2 holds the
            // rest.
            return titles(more).size() == 4;
        });
        // The order of the four villas shows that page 2 is appended after page 1, not in its
        // place.
        assertEquals(Arrays.asList("Villa in Kuwait City", "Family villa", "Villa in Hawalli", "Sea view villa"), titles(more));
    }

    @Test
    public void choosingALocationSuggestionSearchesForItAndKeepsIt() {
        showWindows();
        Activity home = home(null, null);
        AutoCompleteTextView search = searchField(home);
        // A lowercase prefix finds "Salmiya", so the matching ignores case.
        search.setText("sal");
        Screens.waitUntil(search::isPopupShowing);
        // The popup is a private field of the text view, read by reflection.
        ListPopupWindow suggestions = ReflectionHelpers.getField(search, "mPopup");
        assertEquals(1, search.getAdapter().getCount());
        assertEquals("Salmiya", ((TextView) suggestions.getListView().getChildAt(0).findViewById(R.id.search_text)).getText().toString());
        // Acts as a tap on the first suggestion.
        suggestions.getListView().performItemClick(suggestions.getListView().getChildAt(0), 0, 0);
        Screens.waitUntil(() -> titles(home).size() == 2);
        // The two properties located in Salmiya.
        assertEquals(Arrays.asList("Apartment in Salmiya", "Sea view villa"), titles(home));
        // A picked location stays in the field when the user touches elsewhere; typed text does not.
        tapOutsideTheField(home);
        assertEquals("Salmiya", search.getText().toString());
        search.setText("Salm");
        tapOutsideTheField(home);
        // Text that was typed but not picked from the list is cleared by the same tap.
        assertEquals("", search.getText().toString());
    }

    @Test
    public void textSearchRunsFromTheIconOrTheDoneKeyAndShowsTheNoResultView() {
        Activity home = home(null, null);
        AutoCompleteTextView search = searchField(home);
        Screens.click(home.findViewById(R.id.search_icon));
        // An icon tap with the field empty starts no search, so the loading view stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.result_list_load).getVisibility());

        search.setText("family");
        // The Done key on the keyboard starts the same search as the icon.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.waitUntil(() -> titles(home).size() == 1);
        assertEquals("Family villa", titles(home).get(0));
        // The results replace the sectioned list, which is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.list_layout).getVisibility());

        search.setText("nowhere");
        Screens.click(home.findViewById(R.id.search_icon));
        // A search with no match shows the no-results view.
        Screens.waitUntil(() -> Screens.text(home).contains("No results found"));
    }

    @Test
    public void filtersNarrowTheResultsOnTheDashboard() {
        Activity home = home(null, null);
        Screens.click(home.findViewById(R.id.filters_button));
        Activity filters = Screens.next(home);
        AutoCompleteTextView location = filters.findViewById(R.id.autoCompleteTextView);
        // The categories that a chosen one is looked up in have come.
        Object presenter = ReflectionHelpers.getField(filters, "mFilterPresenter");
        // Waits for the presenter to hold the categories, so the tap on the first category row
        // below has data behind it.
        Screens.waitUntil(() -> ReflectionHelpers.getField(presenter, "mReturnData") != null);
        Screens.click(filters.findViewById(R.id.for_sale_button));
        RecyclerView categories = filters.findViewById(R.id.propery_list);
        // The first category in the filter's list.
        Screens.click(categories.getChildAt(0));
        Screens.click(filters.findViewById(R.id.bed3_button));
        Screens.click(filters.findViewById(R.id.bath2_button));
        Screens.click(filters.findViewById(R.id.un_furnished_button));
        location.setText("Fintas");
        // The price ranges of Kuwait's sales, lowest on the left, highest on the right.
        Screens.waitUntil(() -> {
            // The click is retried on every poll until the dialog is open, so the test does not
            // rely on when its ranges arrive.
            Screens.click(filters.findViewById(R.id.price_button));
            return ((AppCompatActivity) filters).getSupportFragmentManager().findFragmentByTag("PriceFragment") != null;
        });
        View prices = ((DialogFragment) ((AppCompatActivity) filters).getSupportFragmentManager()
                .findFragmentByTag("PriceFragment")).getDialog().getWindow().getDecorView();
        // The second entry on the left and the third on the right give the range asserted below.
        Screens.click(((ViewGroup) prices.findViewById(R.id.left_side)).getChildAt(1));
        Screens.click(((ViewGroup) prices.findViewById(R.id.right_side)).getChildAt(2));
        Screens.click(prices.findViewById(R.id.choose_button));
        assertEquals("100000 - 200000", ((TextView) filters.findViewById(R.id.price_button)).getText().toString());

        Screens.click(filters.findViewById(R.id.search_button));
        Activity results = Screens.next(filters);
        assertTrue(results instanceof DashboardActivity);
        // The filter screen closes and its results open on a new dashboard.
        assertTrue(filters.isFinishing());
        Screens.waitUntil(() -> !titles(results).isEmpty());
        // Only one property passes every choice together: for sale, the first category, 3 beds, 2
        // baths, unfurnished, in Fintas, within the price range.
        assertEquals(Collections.singletonList("Family villa"), titles(results));
    }

    @Test
    public void mapShowsNearbyPropertiesAsMarkersThatOpenDetails() {
        Activity home = home(null, null);
        Screens.click(home.findViewById(R.id.map_button));
        assertEquals(View.VISIBLE, home.findViewById(R.id.map_section).getVisibility());
        // A one-slot array lets the callback below hand the map back out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.google_map))
                .getMapAsync(m -> map[0] = m);
        // All nine properties of Kuwait are near.
        Screens.waitUntil(() -> map[0] != null && map[0].getMarkers().size() == 9);
        Marker marker = map[0].getMarkers().get(0);
        // Each marker's tag is its property's id, and its title is that property's address.
        int id = (Integer) marker.getTag();
        assertEquals(server.property(id).get("address").getAsString(), marker.getTitle());
        // Clicking a marker opens details for the id in its tag.
        map[0].performMarkerClick(marker);
        Intent details = started(home);
        assertEquals(PropertyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getIntExtra("property_id", 0));

        // A second tap on the button hides the map again, shows the list and restores the "Map"
        // label.
        Screens.click(home.findViewById(R.id.map_button));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.map_section).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.list_layout).getVisibility());
        assertEquals("Map", ((TextView) home.findViewById(R.id.map_button)).getText().toString());
    }

    @Test
    public void tabBarOpensEachScreenForASignedInUser() {
        // A signed-in user, so the tabs start their screens rather than the guest dialog.
        Activity home = home("buyer@example.com", "buyer789");
        Screens.click(home.findViewById(R.id.saved_layout));
        // Only the intent is checked for these tabs, so the dashboard stays in front for the next
        // tap.
        assertEquals(UserFavoritesActivity.class.getName(), started(home).getComponent().getClassName());
        Screens.click(home.findViewById(R.id.profile_layout));
        assertEquals(ProfileActivity.class.getName(), started(home).getComponent().getClassName());
        Screens.click(home.findViewById(R.id.add_layout));
        Intent add = started(home);
        assertEquals(AddEditPropertyActivity.class.getName(), add.getComponent().getClassName());
        // The add screen is told to add through an extra whose key and value are both
        // "add_property".
        assertEquals("add_property", add.getStringExtra("add_property"));
        Screens.click(home.findViewById(R.id.notification_layout));
        Activity notifications = Screens.next(home);
        assertTrue(notifications instanceof NotificationActivity);
        // The buyer has no notifications in the seed data.
        Screens.waitUntil(() -> Screens.text(notifications).contains("You have no notifications"));
        Screens.click(notifications.findViewById(R.id.discover_layout));
        // Discover on the tab bar returns to the dashboard.
        assertTrue(Screens.next(notifications) instanceof DashboardActivity);
    }

    @Test
    public void aGuestGetsTheHomeDialogWhoseButtonsLeadToSignUp() {
        Activity home = home(null, null);
        // The dialog greets a guest on the dashboard; OK closes it.
        Screens.click(dialogButton(home, R.id.right_button));
        // A guest's tap on Saved starts no screen; the dialog shows again, since its left button
        // is found next.
        Screens.click(home.findViewById(R.id.saved_layout));
        assertNull(started(home));
        Screens.click(dialogButton(home, R.id.left_button));
        Activity signUp = Screens.next(home);
        assertTrue(signUp instanceof LogInSignUpActivity);
        // The form opens in sign-up mode, as the button's label shows.
        assertEquals("Sign up", ((TextView) signUp.findViewById(R.id.sign_up_button)).getText().toString());
    }

    // Rules the jobs rest on

    @Test
    public void aStarTappedWhileTheListRefreshesLetsTheRefreshFinish() throws Exception {
        // The buyer's id is read before logging in, to check its favorites on the server later.
        int buyer = server.userId("buyer@example.com");
        Activity home = home("buyer@example.com", "buyer789");
        RecyclerView list = home.findViewById(R.id.recycler_view);
        RendererRecyclerViewAdapter adapter = (RendererRecyclerViewAdapter) list.getAdapter();
        addVilla("Refresh Street");
        // Holding the io executor keeps the refresh request unstarted, so the star is tapped while
        // the refresh is still open.
        io.hold();
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // The first featured card (4) is not a favorite of the buyer.
        RecyclerView featured = (RecyclerView) list.findViewHolderForAdapterPosition(1).itemView;
        // The star of card 4, tapped with the refresh still pending.
        Screens.click(featured.getChildAt(0).findViewById(R.id.star_icon));
        io.release();
        // Both requests must finish: the refreshed section shows the new villa and the server
        // lists 4 as a favorite.
        Screens.waitUntil(() -> section(adapter, "Villas").size() == 5 && server.favorites(buyer).contains(4));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aRowReboundToAPropertyWithoutPhotosShowsNoneOfTheLastOne() {
        Activity home = home(null, null);
        RecyclerView sections = home.findViewById(R.id.recycler_view);
        // Position 4 is the Apartments header, which may lie below the visible rows, so the list
        // scrolls there first.
        sections.scrollToPosition(4);
        Screens.waitUntil(() -> sections.findViewHolderForAdapterPosition(4) != null);
        Screens.click(sections.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.show_more_button));
        Activity more = Screens.next(home);
        // Apartments has three properties.
        Screens.waitUntil(() -> titles(more).size() == 3);
        // The city apartment (6) has a photo, not yet in memory; property 7 has none.
        int with = titles(more).indexOf("City apartment");
        int without = titles(more).indexOf(server.property(7).get("alternate_title").getAsString());
        // Removing the cached photo makes Picasso fetch it again, so it arrives only after the row
        // has already been rebound.
        Picasso.get().invalidate(server.url() + server.property(6).getAsJsonArray("images").get(0).getAsJsonObject().get("path").getAsString());
        RecyclerView list = more.findViewById(R.id.result_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Two holders of view type 0: one is reused across rows, the other shows when the photo
        // has loaded.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(list, 0), other = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(reused, with);
        // The reused holder is rebound to the row without photos before the first row's photo can
        // arrive.
        adapter.bindViewHolder(reused, without);
        // The other holder asks for the same photo, so its arrival signals that the first request
        // has also ended.
        adapter.bindViewHolder(other, with);
        ImageView photo = other.itemView.findViewById(R.id.property_image);
        Screens.waitUntil(() -> {
            // Each poll advances the clock by 250 ms, so work scheduled for later by the image
            // loading can run.
            ShadowSystemClock.advanceBy(Duration.ofMillis(250));
            return photo.getDrawable() != null;
        });
        // Once the photo has come, the reused row, now showing property 7, must still have no
        // image.
        assertNull(((ImageView) reused.itemView.findViewById(R.id.property_image)).getDrawable());
    }

    @Test
    public void screensLeftWhileLoadingOrRecreatedKeepOneOfEachFragment() {
        home("buyer@example.com", "buyer789");
        // The favorites come after the user has left the screen.
        io.hold();
        // The favorites request is held, so the screen is paused and stopped before its reply
        // comes.
        ActivityController<UserFavoritesActivity> favorites = Robolectric.buildActivity(UserFavoritesActivity.class).setup();
        favorites.pause().stop();
        io.release();
        // After release the reply lands on the stopped screen, which must still end up with
        // exactly one fragment.
        Screens.waitUntil(() -> fragmentsIn(favorites.get(), R.id.favorites_list) == 1);
        favorites.start().resume();
        // Recreation restores the fragments; a second copy must not be added on top.
        favorites.recreate();
        Screens.waitUntil(() -> favorites.get().findViewById(R.id.result_list) != null);
        assertEquals(1, fragmentsIn(favorites.get(), R.id.favorites_list));
        assertEquals(1, fragmentsIn(favorites.get(), R.id.load_tabbar));

        ActivityController<NotificationActivity> notifications = Robolectric.buildActivity(NotificationActivity.class).setup();
        notifications.recreate();
        assertEquals(1, fragmentsIn(notifications.get(), R.id.result_fragment));
        assertEquals(1, fragmentsIn(notifications.get(), R.id.load_tabbar));

        // Saved searches' empty view goes with them.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The buyer has no saved searches, so the empty view shows.
        Screens.click(profile.findViewById(R.id.saved_search_button));
        assertTrue(Screens.text(profile).contains("You have no saved searches yet"));
        profile.onBackPressed();
        Screens.waitUntil(() -> true);
        // Going back removes the empty view's fragment with the saved searches.
        assertEquals(0, fragmentsIn(profile, R.id.no_result_fragment));

        // A recreated country choice reports the country picked on its restored fragment.
        ActivityController<CountryChoiceActivity> country = Robolectric.buildActivity(CountryChoiceActivity.class).setup();
        // After recreation the country buttons belong to the restored fragment, whose pick must
        // still reach the activity.
        country.recreate();
        assertEquals(1, fragmentsIn(country.get(), R.id.country_fragment));
        Screens.click(country.get().findViewById(R.id.kuwait_country_button));
        // A country picked there enables Next.
        assertTrue(country.get().findViewById(R.id.next_button).isClickable());
    }

    @Test
    public void theHomeDialogTakesInputAgainWhenTheUserComesBack() {
        home(null, null);
        // A second dashboard built directly; it shows the guest dialog, as the first did.
        ActivityController<DashboardActivity> home = Robolectric.buildActivity(DashboardActivity.class).setup();
        Window dialog = ((DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("HomeFragment"))
                .getDialog().getWindow();
        // Waits until the dialog's window no longer has the not-focusable flag, so it takes input.
        Screens.waitUntil(() -> (dialog.getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0);
        // The user leaves and comes back.
        home.pause().stop().start().resume();
        Screens.waitUntil(() -> true);
        // After returning, the flag must be off again.
        assertEquals(0, dialog.getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Test
    public void filtersLoadingTheLocationsFirstKeepTheLanguageAndResetClearsEveryChoice() {
        Activity home = home(null, null);
        // As when the dashboard's own request for the locations did not come back.
        BaseActivity.mLocationList = null;
        // Clearing both static fields makes the filter screen load the locations itself.
        BaseActivity.mLocationLocale = null;
        Screens.click(home.findViewById(R.id.filters_button));
        Activity filters = Screens.next(home);
        AutoCompleteTextView location = filters.findViewById(R.id.autoCompleteTextView);
        Screens.waitUntil(() -> location.getAdapter() != null);
        // Loading the locations from the filter screen leaves the app's language at "en", and the
        // list is stored as "en".
        assertEquals("en", MainApplication.language);
        assertEquals("en", BaseActivity.mLocationLocale);

        Screens.click(filters.findViewById(R.id.for_rent_button));
        Screens.click(((RecyclerView) filters.findViewById(R.id.propery_list)).getChildAt(1));
        Screens.click(filters.findViewById(R.id.bed1_button));
        location.setText("Hawalli");
        // A one-slot holder that the callback fills with the activity the reset creates.
        Activity[] reset = new Activity[1];
        // Registered only now, after the filter screen exists, so the next activity created is the
        // one that replaces it.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityCreated(reset));
        Screens.click(filters.findViewById(R.id.reset_filters_button));
        // Reset recreates the filter screen, emptying every choice made above.
        assertTrue(reset[0] instanceof FilterActivity);
        Screens.click(reset[0].findViewById(R.id.search_button));
        Activity results = Screens.next(reset[0]);
        Screens.waitUntil(() -> !titles(results).isEmpty());
        // No filter left: the first page of all Kuwait's properties.
        assertEquals(Arrays.asList("Office in Kuwait City", "Land in Fintas", "Apartment in Hawalli"), titles(results));
    }

    /** Keeps the activity that is created next, as the one that replaces a recreated screen. */
    private static class ActivityCreated implements Application.ActivityLifecycleCallbacks {
        /**
         * The one-slot array shared with the test, which reads the activity from it.
         */
        private final Activity[] created;

        ActivityCreated(Activity[] created) {
            this.created = created;
        }

        /**
         * Keeps only the first activity created, so screens opened later do not replace it.
         */
        @Override public void onActivityCreated(Activity activity, Bundle state) { if (created[0] == null) created[0] = activity; }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
