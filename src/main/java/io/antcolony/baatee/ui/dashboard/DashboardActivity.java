/*
 * Main home screen: it hosts the tab bar and a property list fragment, offers location search with
 * autocomplete, shows search or filter results in a ResultListFragment, and can switch to a Google
 * map with one marker per geocoded property. DashboardPresenter does the loading and calls back
 * with locations, result pages or errors. mFilterParams decides how pages are fetched: non-null
 * means the filter map from the launching intent, null means the text search. The map button's
 * tag, "Cancel" or not, records whether a result or map view is open and picks what the next tap
 * does.
 */
package io.antcolony.baatee.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Location;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dashboardList.DashboardListFragment;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.dialogs.HomeDialog;
import io.antcolony.baatee.ui.filters.FilterActivity;
import io.antcolony.baatee.ui.propertyDetails.PropertyDetailsActivity;
import io.antcolony.baatee.ui.propertyDetails.WorkaroundMapFragment;
import io.antcolony.baatee.ui.resultList.ResultListFragment;
import io.antcolony.baatee.ui.showMore.SharedShowMoreMvpView;
import io.antcolony.baatee.ui.tabbar.TabFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class DashboardActivity extends BaseActivity implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback,
        DashboardMvpView, SharedShowMoreMvpView {

    private Fragment mFragment;

    private GoogleMap mMap;
    private String selectedItem;
    /**
     * True only while the search text equals the last suggestion picked; the focus listener clears
     * any other text when focus leaves.
     */
    private Boolean selected = false;
    /**
     * Current result page; reset to 1 by each new text search and set by
     * setLoadPropertiesParamsAndCallApi.
     */
    private int mPageNumber = 1;
    private List<Property> mPropertyList = null;
    @Inject
    DashboardPresenter mDashboardPresenter;
    @BindView(R.id.map_button)
    Button mMapButton;
    @BindView(R.id.result_list_load)
    FrameLayout mResultListLayout;
    private ResultListFragment mResultFragment = null;
    @BindView(R.id.search_text)
    AppCompatAutoCompleteTextView mSearchView;
    @BindView(R.id.map_section)
    RelativeLayout mMapSection;
    @BindView(R.id.scroll_map)
    ScrollView mScrollView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.home_section)
    RelativeLayout mHomeSection;
    private String mLocationId;
    private Preferences mSharedPref;
    /**
     * Non-null puts paging in filter mode; set from the launching intent and cleared by a new text
     * search or Cancel.
     */
    private Map<String, String> mFilterParams = null;
    private InputMethodManager inputManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, since a cached location list is pushed straight into
        // mSearchView.
        injectDataForPresenter();
        mSharedPref = new Preferences(this);

        // Seeds the tag; any value other than "Cancel" makes the first map tap open the map.
        mMapButton.setTag(getResources().getString(R.string.map));
        inputManager = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        loadMenu();
        goToMainFragment();
        handleIntents();
        setSearchDoneAction();
        setListenerToSearchField();
    }

    private void setSearchDoneAction() {

        // Returns false so the editor still handles the action as usual after the search starts.
        mSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                searchForLocation();
            }
            return false;
        });
    }

    private void setListenerToSearchField() {
        mSearchView.setOnItemClickListener(onItemClickListener);
        mSearchView.setOnFocusChangeListener((v, hasFocus) -> {
            // Typed text that is not a picked suggestion is dropped when the field loses focus.
            if (!hasFocus && !selected) {
                mSearchView.setText("");
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged clears the flag on any difference and afterTextChanged sets it
                // again on a match, so setting the field to selectedItem leaves it true.
                if (!mSearchView.getText().toString().equals(selectedItem)) {
                    selected = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSearchView.getText().toString().equals(selectedItem)) {
                    selected = true;
                }
            }
        });
    }

    //This is where we inject our Data for the PRESENTER
    public void injectDataForPresenter() {
        // Injection must come before attachView, which needs the injected presenter.
        activityComponent().inject(this);
        /* Attach the view to the presenter. */
        mDashboardPresenter.attachView(this);

        // Reloads when no locations are cached or they were loaded for a language other than
        // MainApplication.language; otherwise the shared cache is reused.
        if (mLocationList == null || !MainApplication.language.equals(mLocationLocale))
            mDashboardPresenter.loadLocations();
        else setLocationsToSearchComponent();
    }

    @Override
    public void setLoadPropertiesParamsAndCallApi(int page) {
        // Example: page 3 in filter mode writes "3" into the filter map's page entry and re-sends
        // the whole map; otherwise the text search runs for page 3.
        mPageNumber = page;
        if (mFilterParams != null) {
            mFilterParams.put("page", String.valueOf(page));
            callFilterApi();
        } else getResultFromSearch();
    }

    private void getResultFromSearch() {
        Map<String, String> mSearchParams = new HashMap<>();
        // The query is the raw field text, whether or not it matches a picked suggestion.
        mSearchParams.put("q", mSearchView.getText().toString());
        mSearchParams.put("region", MainApplication.country);
        mSearchParams.put("page", String.valueOf(mPageNumber));
        mDashboardPresenter.getResultListForSearchFilterInput(mSearchParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 returning RESULT_OK refreshes the list; mFragment is the
        // DashboardListFragment set in goToMainFragment.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            ((DashboardListFragment) mFragment).refreshData();
        }
    }

    @Override
    public void getResultFromSearchFilter(List<Property> propertyList) {
        // Each received page is stored in preferences before the result view is shown.
        mSharedPref.setFilterList(propertyList);
        listLayout.setVisibility(View.GONE);
        mResultListLayout.setVisibility(View.VISIBLE);
        customizeMapButtonToCancel();

        // The fragment is created once per search and reused for later pages; its tag records
        // whether filter or text search produced it.
        if (mResultFragment == null) {
            if (mFilterParams != null) {
                mResultFragment = ResultListFragment.setTag("filter_result");
            } else mResultFragment = ResultListFragment.setTag("search_result");
            getSupportFragmentManager().beginTransaction().
                    add(R.id.result_list_load, mResultFragment, "search").commit();
            mResultFragment.attachView(this);
        }
    }

    @Override
    public void loadLocationsForSearch(List<Location> locationList) {
        mLocationList = locationList;
        // Records the language so injectDataForPresenter can tell when the cache is stale.
        mLocationLocale = MainApplication.language;
        setLocationsToSearchComponent();
    }

    private void setLocationsToSearchComponent() {
        LocationListAdapter adapter = new LocationListAdapter(this, R.layout.search_item, mLocationList);
        // Suggestions appear after one typed character.
        mSearchView.setThreshold(1);
        mSearchView.setAdapter(adapter);
    }

    @Override
    public void onError(String message) {
        new ErrorDialog().show(getSupportFragmentManager(), "Error");
    }

    @Override
    protected void onDestroy() {
        mDashboardPresenter.detachView();
        super.onDestroy();
    }

    public void handleIntents() {
        // Null when the intent has no filter_map extra, in which case callFilterApi does nothing
        // and the screen starts without results.
        mFilterParams = (Map<String, String>) getIntent().getSerializableExtra("filter_map");
        callFilterApi();
    }

    private void callFilterApi() {
        if (mFilterParams != null) {
            mDashboardPresenter.getResultListForSearchFilterInput(mFilterParams);
        }
    }

    public void goToMainFragment() {
        mFragment = new DashboardListFragment();
        // mFragment is kept so onActivityResult can refresh this list.
        getSupportFragmentManager().beginTransaction().replace(R.id.screen_container, mFragment).commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw coordinates are screen-relative, matching getLocationOnScreen below.
        final float x = ev.getRawX();
        final float y = ev.getRawY();
        mScrollView.clearFocus();
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            final int location[] = new int[2];
            v.getLocationOnScreen(location);
            // Touch position inside the focused field; e.g. a field at screen x 100 that is 300
            // wide and a touch at raw x 450 gives xx 350, past the width, so it counts as outside.
            float xx = x - location[0];
            float yy = y - location[1];
            // Only on finger-up outside the field is its focus listener called by hand with false;
            // for the search field this runs its clear-unless-selected rule although focus has not
            // moved.
            if (ev.getAction() == MotionEvent.ACTION_UP &&
                    (xx < 0 || xx > v.getRight() - v.getLeft() || yy < 0 || yy > v.getBottom() - v.getTop())) {
                View.OnFocusChangeListener listener = v.getOnFocusChangeListener();
                if (listener != null) {
                    listener.onFocusChange(v, false);
                }
            }
        }
        // Hides the keyboard on every touch event while anything has focus, inside the field or
        // not.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMenu() {
        TabFragment tabFragment = TabFragment.setTag("home_page");
        getSupportFragmentManager().beginTransaction().add(R.id.load_tabbar, tabFragment, "tab").commit();
    }

    @OnClick(R.id.filters_button)
    public void goToFilters() {
        startActivity(new Intent(this, FilterActivity.class));
    }

    @OnClick(R.id.search_icon)
    public void searchForLocation() {
        // Empty text starts no search, but the keyboard is still hidden below.
        if (mSearchView.getText().length() != 0) {
            listLayout.setVisibility(View.GONE);
            mResultListLayout.removeAllViews();
            mResultListLayout.setVisibility(View.VISIBLE);
            // Leaving filter mode sends paging through the text search, and removing the old
            // result fragment lets getResultFromSearchFilter make a new one for this query.
            mFilterParams = null;
            if (mResultFragment != null) getSupportFragmentManager().beginTransaction().remove(mResultFragment).commit();
            mResultFragment = null;
            mPageNumber = 1;
            // If a map or result view was open, the home section is shown again instead of the
            // map.
            if (mMapButton.getTag().equals("Cancel"))
                setMapVisibility(View.INVISIBLE, View.VISIBLE);
            getResultFromSearch();
            customizeMapButtonToCancel();
        }
        if (getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick(R.id.map_button)
    public void goToMap() {
        // Cancel closes the open map or results: the button goes back to Map, the list returns,
        // the text is cleared, and both the result fragment reference and filter mode are reset.
        if (mMapButton.getTag().equals("Cancel")) {
            navigateButtonShapes();
            mSearchView.setText(null);
            setMapVisibility(View.INVISIBLE, View.VISIBLE);
            mResultFragment = null;
            mFilterParams = null;

        } else {
            // Otherwise opens the map; markers are drawn later, from onMapReady.
            customizeMapButtonToCancel();
            setGoogleMap();
            setMapVisibility(View.VISIBLE, View.INVISIBLE);
        }
    }

    private void customizeMapButtonToCancel() {
        mMapButton.setTag("Cancel");
        mMapButton.setText(R.string.cancel);
        // Tints the existing background; customizeCancelToMapButton sets a new background
        // drawable, which does not carry this tint.
        mMapButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.lightGray), PorterDuff.Mode.MULTIPLY);
        mMapButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mMapButton.setGravity(Gravity.CENTER);
    }

    private void customizeCancelToMapButton() {
        mMapButton.setTag("Map");
        mMapButton.setText(R.string.map);
        mMapButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_shape_black));
        mMapButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.compas, 0, 0, 0);
        mMapButton.setGravity(Gravity.CENTER);
    }

    private void navigateButtonShapes() {
        mResultListLayout.setVisibility(View.GONE);
        // Picks the look opposite to the current tag; the results layout is hidden either way.
        if (mMapButton.getTag().equals("Map")) {
            customizeMapButtonToCancel();

        } else if (mMapButton.getTag().equals("Cancel")) {
            customizeCancelToMapButton();
            listLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * First argument sets the map section, second the home section, so (VISIBLE, INVISIBLE) shows
     * the map.
     */
    public void setMapVisibility(int mapCode, int homeCode) {
        mMapSection.setVisibility(mapCode);
        mHomeSection.setVisibility(homeCode);
    }

    public void loadDialog() {
        HomeDialog dialog = new HomeDialog();
        dialog.show(getSupportFragmentManager(), "HomeFragment");
    }

    private AdapterView.OnItemClickListener onItemClickListener = (parent, clickedView, position, id) -> {
        Location selectedLocation = (Location) parent.getItemAtPosition(position);
        mLocationId = selectedLocation.getId() == 126 ? String.valueOf(1418) : selectedLocation.getId().toString();
        // selectedItem is set before setText so the text watcher sees a match and marks the pick
        // as selected; the search then runs at once.
        selectedItem = selectedLocation.getName();
        mSearchView.setText(selectedLocation.getName());
        inputManager.hideSoftInputFromWindow(clickedView.getWindowToken(), 0);
        searchForLocation();
    };

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Markers come from the list preferences hold for map markers.
        mPropertyList = mSharedPref.getPropertyListForMapMarkers();
        // Geocoding runs off the main thread; markers are added as each address resolves.
        new DrawMarkersTask().execute();
        mMap.setOnMarkerClickListener(this);
        setTouchListenerOnMap();
    }

    private LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        LatLng latLng = null;
        List<Address> addressList;
        try {
            // May throw an IOException
            addressList = coder.getFromLocationName(strAddress, 5);
            if (addressList == null)
                return null;
            if (addressList.size() != 0) {
                Address location = addressList.get(0);
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return latLng;
    }

    public class DrawMarkersTask extends AsyncTask<Void, MarkerOptions, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            // Each property whose address geocodes gets one marker titled with that address; the
            // others are skipped.
            for (int i = 0; i < mPropertyList.size(); i++) {
                LatLng myPlace = getLocationFromAddress(getApplicationContext(), mPropertyList.get(i).getAddress());
                // The property id rides in zIndex so onProgressUpdate can recover it.
                if (myPlace != null)
                    publishProgress(new MarkerOptions().position(myPlace).title(mPropertyList.get(i).getAddress())
                            .zIndex(mPropertyList.get(i).getId()));
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(MarkerOptions... marker) {
            Marker addedMarker = mMap.addMarker(marker[0]);
            // Runs on the main thread; the id is copied from zIndex into the marker tag that
            // onMarkerClick reads.
            addedMarker.setTag((int) marker[0].getZIndex());
        }

        @Override
        protected void onPreExecute() {
        }

    }

    public void setTouchListenerOnMap() {
        WorkaroundMapFragment mapFragment = ((WorkaroundMapFragment) Objects.requireNonNull(getSupportFragmentManager()
                .findFragmentById(R.id.google_map)));
        // While the map is touched the scroll view is told not to intercept, so drags move the map
        // instead of scrolling the page.
        mapFragment.setListener(() -> mScrollView.requestDisallowInterceptTouchEvent(true));

    }

    @Override
    public boolean onMarkerClick(Marker markerClicked) {

        // The tag is the Integer id set in onProgressUpdate.
        Integer propertyId = (Integer) markerClicked.getTag();
        Intent intent = new Intent(this, PropertyDetailsActivity.class);
        intent.putExtra("property_id", propertyId);
        startActivity(intent);
        // Returning true consumes the click, so the map's default marker behaviour does not run.
        return true;
    }

    public void setGoogleMap() {
        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.google_map);
        // onMapReady on this activity is called once the map is available.
        mapFragment.getMapAsync(this);
    }

}
