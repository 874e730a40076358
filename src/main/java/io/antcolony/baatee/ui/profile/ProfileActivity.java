/*
 * Profile area that shows one section fragment at a time in a shared container, under a header
 * with a title and left and right text buttons. Each goTo method first sets the header for its
 * section and then replaces the container's fragment; every goTo method except the settings root
 * also pushes the change onto the back stack. The button tags set through setVisibility decide
 * what handleLeftAction and handleRightAction do. The presenter fetches the user's properties on
 * creation and again after a request-2 result, and they are stored in Preferences.
 */
package io.antcolony.baatee.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.data.model.PropertyType;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.dialogs.DeleteDialog;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.profile.sections.CountryFragment;
import io.antcolony.baatee.ui.profile.sections.EditProfileFragment;
import io.antcolony.baatee.ui.profile.sections.GeneralSettingsFragment;
import io.antcolony.baatee.ui.profile.sections.ProfileSettingsFragment;
import io.antcolony.baatee.ui.resultList.ResultListFragment;
import io.antcolony.baatee.ui.splashScreen.SplashActivity;
import io.antcolony.baatee.ui.tabbar.TabFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity implements ProfileMvpView {

    @Inject
    ProfilePresenter mProfilePresenter;

    @BindView(R.id.left_button)
    TextView mLeftButton;

    @BindView(R.id.right_button)
    TextView mRightButton;

    @BindView(R.id.center_text)
    TextView mTitle;

    private Resources mRes;
    /**
     * Set only by a successful request-2 result, so loadUserProperties refreshes the list fragment
     * only after that round trip and then clears the flag.
     */
    private Boolean reloadData = false;
    /**
     * Replaced by each goTo method; the reload and delete paths cast it to ResultListFragment.
     */
    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_sections);
        ButterKnife.bind(this);
        // The resources are cached before any screen helper reads strings through mRes.
        mRes = getResources();
        // The presenter must be attached before getUserProperties issues a request.
        injectDataForPresenter();
        getUserProperties();
        loadTab("profile");
        goToProfileSettings();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 with RESULT_OK marks the list for refresh and fetches again, while
        // every result is still passed on to the base class.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            reloadData = true;
            getUserProperties();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void getUserProperties() {
        // The static userId is sent as text, so 42 becomes "42".
        mProfilePresenter.getUserProperties(String.valueOf(MainApplication.userId));
    }

    public void injectDataForPresenter() {
        activityComponent().inject(this);
        mProfilePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detached here, balancing the attach done in onCreate.
        mProfilePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onError(String error) {
        ErrorDialog errorDialog = new ErrorDialog();
        errorDialog.show(getSupportFragmentManager(), "Error");
    }

    @Override
    public void loadUserProperties(List<Property> properties) {
        // The list is saved to Preferences on every load, and only a flagged reload also refreshes
        // the fragment on screen.
        Preferences preferences = new Preferences(ProfileActivity.this);
        preferences.setListOfUserProperties(properties);
        if(reloadData) {
            ((ResultListFragment) mFragment).reloadData();
            reloadData = false;
        }
    }

    private void loadTab(String from) {
        Fragment fragment = TabFragment.setTag(from);
        // Because this uses replace rather than add, a second call swaps the tab bar instead of
        // stacking another one.
        getSupportFragmentManager().beginTransaction().replace(R.id.load_tabbar, fragment, "tab_profile").commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch hides the soft keyboard of the focused view before the event is dispatched as
        // usual.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    public ArrayList<PropertyType> getPropertyList() {
        return getPropertyTypeList();
    }

    @OnClick(R.id.left_button)
    public void handleLeftAction() {
        // Tags are compared by equals against the values set in setVisibility. Three of the tags
        // return to the settings screen, and "Cancel filters" pops the back stack and opens the
        // dashboard instead.
        if(mLeftButton.getTag().equals("Cancel edit")) {
            goToProfileSettings();
        } else if(mLeftButton.getTag().equals("Back")){
            goToProfileSettings();
        } else if(mLeftButton.getTag().equals("Cancel country")) {
            goToProfileSettings();
        } else if(mLeftButton.getTag().equals("Cancel filters")) {
            getSupportFragmentManager().popBackStack();
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The header is reset to the settings layout before the default back handling pops the
        // current section.
        profileSettingsScreen();
        super.onBackPressed();
    }

    @OnClick(R.id.right_button)
    public void handleRightAction() {
        if(mRightButton.getTag().equals("Save edit")) {
            // The values are read from static fields on EditProfileFragment, not from the fragment
            // instance.
            mProfilePresenter.updateUserInfo(EditProfileFragment.mNameText, EditProfileFragment.mEmailText, EditProfileFragment.mPasswordText, EditProfileFragment.mPhoneNumberText);
            goToProfileSettings();
        } else if(mRightButton.getTag().equals("Save country")) {
            // Without a chosen country the dashboard still opens, and the previous country is
            // kept.
            if(CountryFragment.mSelectedCountry != null) {
                MainApplication.country = CountryFragment.mSelectedCountry;
                Preferences preferences = new Preferences(ProfileActivity.this);
                preferences.setNewCountry();
            }
            goToDashboard();
        } else if(mRightButton.getTag().equals("Search")) {
            goToProfileSettings();
        }
    }

    public void goToDashboard() {
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }

    public void goToProfileSettings() {
        // The header is set before the fragment swap so that the title and buttons match the new
        // section.
        profileSettingsScreen();
        mFragment = new ProfileSettingsFragment();
        // The sections on the back stack are taken off, and the settings replace what the
        // container shows, so it holds one settings fragment and back leaves the screen.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.load_fragemnt, mFragment,"profile_settings").commit();
    }

    public void goToEditProfile() {
        editProfileScreen();
        mFragment = new EditProfileFragment();
        // Putting this on the back stack lets system back return to the settings screen, and
        // onBackPressed restores the settings header.
        getSupportFragmentManager().beginTransaction().replace(R.id.load_fragemnt, mFragment,"edit_profile").addToBackStack(null).commit();
    }

    public void goToSavedSearches() {
        savedSearchScreen();
        mFragment = ResultListFragment.setTag("saved_search");
        getSupportFragmentManager().beginTransaction().replace(R.id.load_fragemnt, mFragment,"saved_screen").addToBackStack(null).commit();
    }

    public void goToGeneralSettings() {
        generalSettingsScreen();
        mFragment = new GeneralSettingsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.load_fragemnt, mFragment,"general_settings").addToBackStack(null).commit();
    }

    public void goToCountryChoice() {
        countryScreen();
        mFragment = new CountryFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.load_fragemnt,mFragment,"country").addToBackStack(null).commit();
    }

    public void goToMyProperties() {
        myPropertiesScreen();
        mFragment =  ResultListFragment.setTag("user_properties");
        getSupportFragmentManager().beginTransaction().replace(R.id.load_fragemnt, mFragment, "user_properties").addToBackStack(null).commit();
    }

    /**
     * The id reaches the dialog in its arguments under "property_id", and unboxing it for putInt
     * requires a non-null value.
     */
    public void loadDeleteDialog(Integer propertyId) {
        DeleteDialog deleteDialog = new DeleteDialog();
        Bundle args = new Bundle();
        args.putInt("property_id", propertyId);
        deleteDialog.setArguments(args);
        deleteDialog.show(getSupportFragmentManager(), "DeleteFragment");
    }

    public void deleteProperty(Integer propertyId) {
        // The server delete is requested and the item is removed from the list right away, without
        // waiting for the reply.
        mProfilePresenter.deleteProperty(propertyId);
        ((ResultListFragment) mFragment).removeItemAndReload(propertyId);
    }

    public void generalSettingsScreen() {
        // The left button carries the "Cancel edit" tag here too, so it leads back to the settings
        // screen just as on the edit screen.
        setVisibility(mRes.getString(R.string.general_settings),View.VISIBLE, mRes.getString(R.string.cancel), "Cancel edit",View.INVISIBLE, null, null);
    }

    private void profileSettingsScreen() {
        // Both buttons are hidden, so their earlier tags stay set but the buttons cannot be
        // tapped.
        setVisibility(mRes.getString(R.string.profile_settings), View.INVISIBLE, null, null, View.INVISIBLE, null, null);
    }

    private void editProfileScreen() {
        setVisibility(mRes.getString(R.string.edit_profile),View.VISIBLE, mRes.getString(R.string.cancel), "Cancel edit",View.VISIBLE, mRes.getString(R.string.save), "Save edit");
        // The blue text colour stays on the right button for later screens, because setVisibility
        // never resets colours.
        mRightButton.setTextColor(getApplicationContext().getResources().getColor(R.color.lightBlue));
    }

    private void savedSearchScreen() {
        setVisibility(mRes.getString(R.string.Saved_searches), View.VISIBLE, mRes.getString(R.string.back), "Back", View.INVISIBLE, null, null);
    }

    private void countryScreen() {
        setVisibility(mRes.getString(R.string.country), View.VISIBLE, mRes.getString(R.string.cancel), "Cancel country", View.VISIBLE, mRes.getString(R.string.save), "Save country");
        mRightButton.setTextColor(getApplicationContext().getResources().getColor(R.color.lightBlue));
    }

    private void filtersScreen() {
        setVisibility(mRes.getString(R.string.filters), View.VISIBLE, mRes.getString(R.string.cancel), "Cancel filters", View.VISIBLE, mRes.getString(R.string.search), "Search");
        mRightButton.setTextColor(getApplicationContext().getResources().getColor(R.color.lightBlue));
    }

    private void myPropertiesScreen() {
        setVisibility(getResources().getString(R.string.My_properties), View.VISIBLE, getResources().getString(R.string.back), "Back", View.INVISIBLE, null, null);
    }

    /**
     * The title and both visibilities are always applied, but a text or tag changes only when it
     * is non-null, so a null argument keeps whatever an earlier screen set.
     */
    private void setVisibility(String title, int leftVisibility, String leftButtonText, String leftButtonTag, int rightVisibility, String rightButtonText, String rightButtonTag) {
        mTitle.setText(title);
        mLeftButton.setVisibility(leftVisibility);
        if(leftButtonText != null) {
            mLeftButton.setText(leftButtonText);
        }
        if(leftButtonTag != null) {
            mLeftButton.setTag(leftButtonTag);
        }
        mRightButton.setVisibility(rightVisibility);
        if(rightButtonText != null) {
            mRightButton.setText(rightButtonText);
        }
        if(rightButtonTag != null) {
            mRightButton.setTag(rightButtonTag);
        }
    }

    public void signOut() {
        Preferences preferences = new Preferences(ProfileActivity.this);
        // The stored user details are removed before the splash screen opens, and finish takes
        // this activity off the task.
        preferences.deleteUserDetails();
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
