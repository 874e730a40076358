/*
 * Shows one property's details fetched through the presenter, and lets the user favorite it, share
 * its link, call or email its agent, or, when opened for editing, start the edit screen and flip a
 * sale/rent status label. onCreate injects and attaches the presenter, binds views, hides the main
 * panels and calls handleIntents, which requests the property by id. The presenter answers through
 * callMapRetrofitResponse, whose loader animation ends by filling the views, building the image
 * pager, recommended list and map, and requesting the agent's user data, which arrives in
 * setUserDetails. mProperty, mUser and mAgentId stay null until their responses arrive, so click
 * handlers depend on that order.
 */
package io.antcolony.baatee.ui.propertyDetails;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Image;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.data.model.PropertyDetails;
import io.antcolony.baatee.data.model.User;
import io.antcolony.baatee.ui.addEditProperty.AddEditPropertyActivity;
import io.antcolony.baatee.ui.agentDetails.AgentDetailsActivity;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoriteListMvpView;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.profile.ProfileActivity;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PropertyDetailsActivity extends BaseActivity implements OnMapReadyCallback,
        PropertyDetailsMvpView, FavoriteListMvpView {

    /**
     * Static, so it is shared by all instances and outlives this one; favorite changes and
     * successful edits set it true, nothing in this class sets it back to false, and it decides
     * whether leaving returns RESULT_OK.
     */
    public static Boolean mWasEdited = false;

    /**
     * Filled by activityComponent().inject in injectDataForPresenter, which must run before
     * attachView uses it.
     */
    @Inject
    PropertyDetailsPresenter mPresenter;

    @BindView(R.id.number_of_beds)
    TextView mNumberOfBeds;

    @BindView(R.id.image_count)
    TextView mNumberOfImages;

    @BindView(R.id.call_button)
    LinearLayout mCallButton;

    @BindView(R.id.full_star_icon)
    ImageView mFullStarIcon;

    @BindView(R.id.number_of_toilets)
    TextView mNumberOfToilets;

    @BindView(R.id.status)
    Button mStatus;

    @BindView(R.id.mark_status_button)
    Button mMarkStatusButton;

    @BindView(R.id.discover)
    Button mDiscoverButton;

    @BindView(R.id.description)
    TextView mDescriptionText;

    @BindView(R.id.description_label)
    TextView mDescriptionLabel;

    @BindView(R.id.tag_container)
    TagContainerLayout mTagContainer;

    @BindView(R.id.tags_label)
    TextView mTagLabel;

    @BindView(R.id.load_property_details)
    RelativeLayout mLoadPropertyDetails;

    @BindView(R.id.loader)
    RelativeLayout mLoader;

    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.property_images)
    ViewPager mPropertyImages;

    @BindView(R.id.recommended_list)
    RecyclerView mRecommendedList;

    @BindView(R.id.initials)
    TextView mInitials;

    @BindView(R.id.share_button)
    Button mShareButton;

    @BindView(R.id.tab_bar)
    FrameLayout mTabBar;

    @BindView(R.id.star_icon)
    ImageView mStarIcon;

    @BindView(R.id.coordinator)
    CoordinatorLayout mMainLayout;

    @BindView(R.id.location)
    TextView mLocationText;

    @BindView(R.id.furnished)
    TextView mFurnishedText;

    @BindView(R.id.property_name)
    TextView mPropertyName;

    @BindView(R.id.size_and_price_text)
    TextView mSizeAndPriceText;

    @BindView(R.id.details_tab_layout)
    RelativeLayout mDetailsTabLayout;

    @BindView(R.id.edit_tab_layout)
    LinearLayout mEditTabLayout;

    @BindView(R.id.email)
    Button mEmailButton;

    private Integer mAgentId;
    private Property mProperty;
    /**
     * Holds the "edit_property" intent extra; non-null switches to the edit tab layout, and
     * mapRetrofitResponse loads the mark-status label only when it equals "edit_property".
     */
    private String mTag = null;
    /**
     * Agent data from setUserDetails; makeACall and sendAnEmail do nothing while it is null.
     */
    private User mUser;
    /**
     * Property URL that shareContent sends as plain text.
     */
    private String mLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first so the presenter exists; ButterKnife.bind must precede the two
        // view helpers, and handleIntents runs last because it starts the request and toggles the
        // tab layouts.
        injectDataForPresenter();
        setContentView(R.layout.activity_property_details);
        ButterKnife.bind(this);
        setVisibilityOfMainElements(View.GONE);
        decorateTagContainer();
        handleIntents();
    }

    /**
     * GONE while loading or reloading after an edit; VISIBLE once the loader animation ends.
     */
    private void setVisibilityOfMainElements(int visibility) {
        mAppBar.setVisibility(visibility);
        mScrollView.setVisibility(visibility);
        mTabBar.setVisibility(visibility);
    }

    @Override
    public void onError(String message) {
        // The message is ignored; a generic ErrorDialog is shown under the tag "Error".
        new ErrorDialog().show(getSupportFragmentManager(), "Error");
    }

    @Override
    public void callMapRetrofitResponse(PropertyDetails propertyDetails) {
        // The response is not mapped at once: the loader plays bottom_up, and only onAnimationEnd
        // maps the data and reveals the panels.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mapRetrofitResponse(propertyDetails);
                setVisibilityOfMainElements(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The loader is shown before animating; showPropertyDetails hides it again at the end of
        // mapping.
        mLoader.setVisibility(View.VISIBLE);
        mLoader.startAnimation(animation);
    }

    @Override
    public void setFavorites(Boolean status, Integer propertyId) {
        // Sends the inverse of status: true (starred) sends 0, which adds the favorite; false sends 1.
        mPresenter.setPropertyToFavorite(propertyId, !status ? 1 : 0);
        // Makes leaving through reloadUserListOfProperties return RESULT_OK.
        mWasEdited = true;
    }

    @Override
    public void setUserDetails(User user) {
        // Initials are drawn before storing, so a name of length zero returns early yet the user
        // is still stored.
        setInitials(user);
        mUser = user;
    }

    public void injectDataForPresenter() {
        PropertyDetailsActivity.this.activityComponent().inject(this);
        // Lets the presenter call back into this view; paired with detachView in onDestroy.
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy so no callback reaches a destroyed view.
        mPresenter.detachView();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one editProperty uses; on success the content is hidden and
        // handleIntents re-requests the same property id from the original intent.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mWasEdited = true;
            setVisibilityOfMainElements(View.GONE);
            mLoadPropertyDetails.setVisibility(View.GONE);
            handleIntents();
        }
    }

    /**
     * Without a change no result is set, so the caller gets the default RESULT_CANCELED.
     */
    private void reloadUserListOfProperties() {
        if(mWasEdited) {
            Intent intent = new Intent(PropertyDetailsActivity.this, ProfileActivity.class);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    private void showPropertyDetails() {
        mLoader.setVisibility(View.GONE);
        mLoadPropertyDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Geocodes the text shown in mLocationText, so it relies on mapRetrofitResponse having set
        // it before setGoogleMap asked for the map; when no location is found, no marker is added
        // but the touch listener is still set.
        LatLng propertyLocation = getLocationFromAddress(this ,
                mLocationText.getText().toString());

        if(propertyLocation != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(propertyLocation)
                    .title(String.format("Marker in %s", mLocationText.getText().toString())));

            googleMap.moveCamera(CameraUpdateFactory.newLatLng(propertyLocation));
            // The camera jumps to the marker first, then zoom level 10 is animated.
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(10));
        }

        setTouchListenerOnMap();
    }

    /**
     * The property travels through Preferences, not the intent; the "edit_property" extra and
     * request code 1 are matched on return by onActivityResult.
     */
    @OnClick(R.id.edit_button)
    public void editProperty() {
        Preferences preferences = new Preferences(this);
        preferences.setPropertyInfoForEdit(mProperty);
        Intent intent = new Intent(this, AddEditPropertyActivity.class);
        intent.putExtra("edit_property", "edit_property");
        startActivityForResult(intent, 1);
    }

    /**
     * Reads the label set by loadStatusDecoration, so it must run after it; a for-rent label
     * yields mark_as_rented, anything else mark_as_sold.
     */
    private void loadMarkStatusMessage() {
        if (mStatus.getText().toString().equals(getResources().getString(R.string.for_rent))) {
            mMarkStatusButton.setText(getResources().getString(R.string.mark_as_rented));
        } else {
            mMarkStatusButton.setText(getResources().getString(R.string.mark_as_sold));
        }
    }

    /**
     * Cycles the button through label pairs: mark_as_rented to mark_for_rent and mark_as_sold to
     * mark_for_sale with the outlined style, and back with the filled style. A label matching none
     * leaves newStatusName empty, blanking the button. Only the label and style change; nothing is
     * sent to the presenter.
     */
    @OnClick(R.id.mark_status_button)
    public void markStatusOfProperty() {
        String newStatusName = "";

        if (mMarkStatusButton.getText().toString().equals(getResources().getString(R.string.mark_as_rented))) {
            newStatusName = getResources().getString(R.string.mark_for_rent);
            setBackgroundAndColor("black");
        } else if (mMarkStatusButton.getText().toString().equals(getResources().getString(R.string.mark_as_sold))) {
            newStatusName = getResources().getString(R.string.mark_for_sale);
            setBackgroundAndColor("black");
        } else if (mMarkStatusButton.getText().toString().equals(getResources().getString(R.string.mark_for_rent))) {
            newStatusName = getResources().getString(R.string.mark_as_rented);
            setBackgroundAndColor("white");
        } else if (mMarkStatusButton.getText().toString().equals(getResources().getString(R.string.mark_for_sale))) {
            newStatusName = getResources().getString(R.string.mark_as_sold);
            setBackgroundAndColor("white");
        }

        mMarkStatusButton.setText(newStatusName);
    }

    /**
     * Any value other than "black" gets the filled black shape with white text.
     */
    private void setBackgroundAndColor(String color) {
        if (color.equals("black")) {
            mMarkStatusButton.setBackground(getDrawable(R.drawable.button_black_border));
            mMarkStatusButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            mMarkStatusButton.setBackground(getDrawable(R.drawable.button_shape_black));
            mMarkStatusButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void decorateTagContainer() {
        // The theme is set before the colors so the explicit white and black values below apply.
        mTagContainer.setTheme(-1);
        mTagContainer.setBackgroundColor(Color.WHITE);
        mTagContainer.setBorderColor(Color.WHITE);
        mTagContainer.setTagBackgroundColor(Color.WHITE);
        mTagContainer.setTagBorderColor(Color.BLACK);
        mTagContainer.setTagTextColor(Color.BLACK);
    }

    private void showPropertyDetailsRetrofit(int id) {
        mPresenter.getPropertyDetails(id);
    }

    private void mapRetrofitResponse(PropertyDetails propertyDetails) {
        // mProperty is assigned first because every step below reads it.
        mProperty = propertyDetails.getProperty();
        setPropertyTitle();

        // For currency "USD", price 1200 and area 85 this shows "USD 1200 - 85 m2".
        mSizeAndPriceText.setText(String.format("%s %s - %s m2", MainApplication.countryCurrency(), mProperty.getPricePerUnit(), mProperty.getArea()));
        mLocationText.setText(mProperty.getAddress());

        String furnishStatus = mProperty.getFurnish();
        // Furnish values are translated only when the language is "ar"; other languages, and
        // values outside the three cases, show the server string as is.
        if(MainApplication.language.equals("ar")) {
            switch (furnishStatus) {
                case "furnished":
                    furnishStatus = getResources().getString(R.string.furnished);
                    break;
                case "unfurnished":
                    furnishStatus = getResources().getString(R.string.un_furnished);
                    break;
                case "semi-furnished":
                    furnishStatus = getResources().getString(R.string.semi_furnished);
                    break;
            }
        }

        mFurnishedText.setText(furnishStatus);

        mNumberOfBeds.setText(mProperty.getBeds());
        mNumberOfToilets.setText(mProperty.getBathrooms());

        // Must precede loadMarkStatusMessage, which compares mStatus's text.
        loadStatusDecoration(mProperty.getStatus());
        if (mTag != null && mTag.equals("edit_property")) {
            loadMarkStatusMessage();
        }

        // A null or empty description hides both the text and its label.
        if (mProperty.getDescription() == null || mProperty.getDescription().isEmpty()) {
            mDescriptionText.setVisibility(View.GONE);
            mDescriptionLabel.setVisibility(View.GONE);
        } else {
            mDescriptionText.setText(mProperty.getDescription());
        }

        List<String> tags = mProperty.getTags();
        if (tags == null || tags.isEmpty()) {
            mTagContainer.setVisibility(View.GONE);
            mTagLabel.setVisibility(View.GONE);
        } else {
            mTagContainer.setTags(tags);
        }

        // A favorite shows the full star and hides the empty one.
        if (mProperty.getIsFavorite())
            starVisibility(View.GONE, View.VISIBLE);
        else
            starVisibility(View.VISIBLE, View.GONE);

        setAdapterList(propertyDetails.getProperties());
        // The agent id and link are stored for the call, email, profile and share handlers.
        callGetUserDataRetrofit(mProperty.getAgentId());
        mAgentId = mProperty.getAgentId();
        mLink = mProperty.getUrl();

        // Map and images come last, then showPropertyDetails swaps the loader for the content.
        loadAfterApiFinishes(mProperty.getImages());
        showPropertyDetails();
    }

    private void setPropertyTitle() {
        // A null, empty or whitespace-only title falls back to the alternate title.
        if (mProperty.getTitle() == null || mProperty.getTitle().trim().isEmpty())
            mPropertyName.setText(mProperty.getAlternateTitle());
        else
            mPropertyName.setText(mProperty.getTitle());
    }

    private void loadAfterApiFinishes(List<Image> imagesList) {
        setGoogleMap();
        loadPropertyImages(imagesList);
    }

    private void callGetUserDataRetrofit(Integer agentId) {
        mPresenter.getUserInfo(agentId);
    }

    private LatLng getLocationFromAddress(Context context,String inputtedAddress) {

        // The app's country is appended, so "Main Street 5" becomes "Main Street 5, <country>",
        // narrowing the lookup.
        String text = String.format("%s, %s", inputtedAddress, MainApplication.country);
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng latLng = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(text, 5);
            if (address == null) {
                return null;
            }

            if (address.size() != 0) {
                Address location = address.get(0);
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        } catch (IOException ex) {
            // A lookup failure is logged and null is returned, so onMapReady adds no marker.
            ex.printStackTrace();
        }

        return latLng;
    }

    /**
     * The registered listener asks the scroll view not to intercept the current touch stream, so
     * gestures reach the map instead of scrolling the page.
     */
    private void setTouchListenerOnMap() {
        ((WorkaroundMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.google_map)).setListener(
                () -> mScrollView.requestDisallowInterceptTouchEvent(true)
        );
    }

    private void loadPropertyImages(List<Image> imagesList) {
        PropertyImageAdapter propertyImageAdapter = new PropertyImageAdapter(this, imagesList);
        // The counter starts at "1/n", or "0/0" with no images.
        String imageCount = imagesList.size() != 0 ? "1" : "0";
        mNumberOfImages.setText(String.format("%s/%s", imageCount, imagesList.size()));
        mPropertyImages.setAdapter(propertyImageAdapter);
        mPropertyImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Uses getCurrentItem rather than the scroll position, so on the third of four
                // images it shows "3/4".
                int index = mPropertyImages.getCurrentItem() + 1;
                if (imagesList.size() != 0)
                    mNumberOfImages.setText(String.format("%s/%s", index, imagesList.size()));
                else
                    mNumberOfImages.setText(String.format("%s/%s", 0, imagesList.size()));
            }

            @Override
            public void onPageSelected(int position) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    private void loadStatusDecoration(String statusName) {
        // Only the exact string "For sale" gets the sale style; any other status, including "For
        // rent", gets the rent style.
        if (statusName.equals("For sale")) {
            mStatus.setBackground(getDrawable(R.drawable.button_background_for_sale));
            mStatus.setText(getResources().getString(R.string.for_sale));
        } else {
            mStatus.setBackground(getDrawable(R.drawable.button_background_for_rent));
            mStatus.setText(getResources().getString(R.string.for_rent));
        }
    }

    private void setInitials(User user) {
        String username = user.getName();

        // An empty name leaves the initials view unchanged.
        if (username.length() == 0) {
            return;
        }

        Integer firstSpaceIndex = username.indexOf(" ");
        String initials = username.substring(0, 1);

        // Takes the letter after the first space if one exists: "Jane Doe" gives "JD", "Jane"
        // gives "J", and "Jane " gives "J" because the space is last.
        if (firstSpaceIndex > -1 &&
                (firstSpaceIndex + 1) < username.length()) {
            initials = initials.concat(username.substring(firstSpaceIndex + 1,
                    firstSpaceIndex + 2));
        }

        mInitials.setText(initials);
    }

    private void setGoogleMap() {
        WorkaroundMapFragment mapFragment = ((WorkaroundMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.google_map));
        try {
            // onMapReady runs later with the map; a missing fragment surfaces as the caught
            // NullPointerException and the map is skipped.
            mapFragment.getMapAsync(this);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.share_button)
    public void shareContent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,mLink);
        startActivity(Intent.createChooser(intent, "Share the property link"));
    }

    @OnClick(R.id.call_button)
    public void makeACall() {
        // Needs mUser, which is set only once the agent info response arrives; until then a tap
        // does nothing.
        if (mUser == null) {
            return;
        }
        String userPhone = mUser.getPhone();

        String phone = null;

        // Same as a plain null check on the phone.
        if (!Objects.equals(userPhone, null)){
            phone = mUser.getPhone().toString();
        }

        if (phone == null) {
            Toast.makeText(PropertyDetailsActivity.this, "User doesn't have a phone number",
                    Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(String.format("tel: %s", phone)));

        // ACTION_CALL needs CALL_PHONE; when not yet granted, it is requested with code 5, and
        // onRequestPermissionsResult repeats makeACall once granted.
        int check= ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);

        if (check == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(PropertyDetailsActivity.this,
                    new String[]{Manifest.permission.CALL_PHONE}, 5);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both arrays are empty when the permission request is interrupted
        if (permissions.length == 0) {
            return;
        }
        String permission = permissions[0];

        // Only the first permission is checked and the request code is not; on grant makeACall
        // runs again, rereads mUser and now passes the permission check.
        if(permission.equals(Manifest.permission.CALL_PHONE) && (grantResults.length > 0)) {
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makeACall();
            }
        }
    }

    @OnClick(R.id.email)
    public void sendAnEmail() {
        // As makeACall, it waits for the agent info response.
        if (mUser == null) {
            return;
        }
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // The recipient goes in EXTRA_EMAIL, not the mailto URI.
        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {mUser.getEmail()});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Hello from Beyt");

        try {
            startActivity(Intent.createChooser(emailIntent, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            // Without a handler the chooser launch throws, and the user gets a short toast
            // instead.
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.discover)
    public void goToDiscover() {
        // Goes to the dashboard result only when the button reads "back" and something changed;
        // otherwise reloadUserListOfProperties, which still returns RESULT_OK with the profile
        // intent if mWasEdited is set.
        if (mDiscoverButton.getText().toString().equals(getResources().getString(R.string.back))
                && mWasEdited) {
            reloadHomePage();
        } else {
            reloadUserListOfProperties();
        }
    }

    private void reloadHomePage() {
        Intent intent = new Intent(PropertyDetailsActivity.this, DashboardActivity.class);
        // The intent only names the target class; the caller reads it as result data.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The empty star marks a favorite: it hides itself, shows the full star and sends 0 (add) to
     * the server.
     */
    @OnClick(R.id.star_icon)
    public void setStarIcon() {
        starVisibility(View.GONE, View.VISIBLE);
        mProperty.setIsFavorite(true);
        mPresenter.setPropertyToFavorite(mProperty.getId(), 0);
        mWasEdited = true;
    }

    /**
     * Hides the full star, shows the empty one and sends 1 to remove the favorite.
     */
    @OnClick(R.id.full_star_icon)
    public void setFullStarIcon() {
        starVisibility(View.VISIBLE, View.GONE);
        mProperty.setIsFavorite(false);
        mPresenter.setPropertyToFavorite(mProperty.getId(), 1);
        mWasEdited = true;
    }

    /**
     * Callers always pass opposite values, so exactly one star shows.
     */
    private void starVisibility(int starVisibility, int fullStarVisibility) {
        mStarIcon.setVisibility(starVisibility);
        mFullStarIcon.setVisibility(fullStarVisibility);
    }

    @OnClick(R.id.initials)
    public void goToAgentProfile() {
        Intent intent = new Intent(this, AgentDetailsActivity.class);
        // The agent id is passed as a string under "agent_id".
        intent.putExtra("agent_id", mAgentId.toString());
        startActivity(intent);
    }

    private void setAdapterList(List<Property> properties) {
        RecommendedListAdapter recommendedListAdapter =
                new RecommendedListAdapter(R.layout.item_list_element, properties,
                        true, this);
        // A fresh horizontal adapter is built on each mapping, replacing any earlier list.
        mRecommendedList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        mRecommendedList.setItemAnimator(new DefaultItemAnimator());
        mRecommendedList.setAdapter(recommendedListAdapter);
    }

    private void handleIntents() {
        Intent intent = getIntent();
        // A missing extra reads as 0, which is logged and still requested; only -1 skips the
        // request.
        Log.i("property_id", intent.getIntExtra("property_id", 0) + " ");
        if (intent.getIntExtra("property_id", 0) != -1) {
            showPropertyDetailsRetrofit(intent.getIntExtra("property_id", 0));
        }

        // Any non-null value switches to the edit layout; the details layout stays hidden after
        // that.
        mTag = getIntent().getStringExtra("edit_property");

        if (mTag != null) {
            mDetailsTabLayout.setVisibility(View.GONE);
            mEditTabLayout.setVisibility(View.VISIBLE);
        }
    }
}
