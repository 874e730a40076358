/*
 * Runs a single form that either creates a property listing or edits an existing one, depending on
 * which intent extra started the screen. onCreate binds the views, injects and attaches the
 * presenter, and sets up the photo preview, tags, location search and category list, then asks the
 * presenter for categories. Taps on the status, bed, bath and furnishing buttons store their
 * choice in fields and restyle their button group. A publish tap gathers those fields, the picked
 * location, Base64 photos, tags and the category held in MainApplication statics into one string
 * map for the presenter. The presenter answers through onSuccess, onError, loadLocationData and
 * goToHomePage.
 */
package io.antcolony.baatee.ui.addEditProperty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.FishBunCreator;
import com.sangcomz.fishbun.adapter.image.impl.PicassoAdapter;
import com.sangcomz.fishbun.define.Define;
import com.squareup.picasso.Picasso;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Location;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.data.model.PropertyType;
import io.antcolony.baatee.data.remote.BaateeService;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.dashboard.LocationListAdapter;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.profile.CategoryListAdapter;
import io.antcolony.baatee.ui.tabbar.TabFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the MVP view for AddEditPropertyPresenter, which is attached in onCreate and detached in
 * onDestroy. Publish, cancel and success handling branch on whether mTag holds the text
 * "edit_property".
 */
public class AddEditPropertyActivity extends BaseActivity implements AddEditPropertyMvpView {

    /**
     * Search field for the property's location, fed by loadLocationData. On the edit path it shows
     * the stored address and is locked.
     */
    @BindView(R.id.autoCompleteTextView) AppCompatAutoCompleteTextView mAutoCompleteTextView;
    @BindView(R.id.advanced_publish_button) Button mAdvancedPropertyButton;
    @BindView(R.id.advanced_publish_button_layout) RelativeLayout mAdvancedPublishButtonLayout;
    @BindView(R.id.advanced_details_button) Button mAdvancedSection;
    @BindView(R.id.basic_details_button) Button mBasicSection;
    @BindView(R.id.advanced_layout) RelativeLayout mAdvancedContent;
    @BindView(R.id.basic_details_layout) RelativeLayout mBasicContent;
    @BindView(R.id.bed_button) Button bed;
    @BindView(R.id.bath_button) Button bath;
    @BindView(R.id.bed1_button) Button mBed1;
    @BindView(R.id.bed2_button) Button mBed2;
    @BindView(R.id.bed3_button) Button mBed3;
    @BindView(R.id.bed4_button) Button mBed4;
    @BindView(R.id.bed5_button) Button mBed5;
    @BindView(R.id.bath1_button) Button mBath1;
    @BindView(R.id.bath2_button) Button mBath2;
    @BindView(R.id.bath3_button) Button mBath3;
    @BindView(R.id.bath4_button) Button mBath4;
    @BindView(R.id.bath5_button) Button mBath5;
    @BindView(R.id.for_rent_button) Button mForRentButton;
    @BindView(R.id.for_sale_button) Button mForSaleButton;
    @BindView(R.id.furnished_button) Button mFurnishedButton;
    @BindView(R.id.un_furnished_button) Button mUnfurnishedButton;
    @BindView(R.id.semi_furnished_button) Button mSemiFurnishedButton;
    @BindView(R.id.tag_container) TagContainerLayout mTagContainer;
    @BindView(R.id.propery_list) RecyclerView mResultRecycleView;
    @BindView(R.id.details) TextView mScreenTitle;
    @BindView(R.id.add_photos_button) Button mAddPhotosButton;
    @BindView(R.id.add_description_label) TextView mDescriptionLabel;
    @BindView(R.id.add_tags_label) TextView mTagsLabel;
    @BindView(R.id.location_label) TextView mLocationLabel;
    @BindView(R.id.price) EditText mPriceText;
    @BindView(R.id.size) EditText mSize;
    @BindView(R.id.added_image) ImageView mAddedImage;
    @BindView(R.id.description) EditText mDescription;
    @BindView(R.id.tag) EditText mTagText;
    @BindView(R.id.publish_property_button) Button mBasicPropertyButton;
    @BindView(R.id.cancel_button) Button mCancelButton;
    @BindView(R.id.button_layout) RelativeLayout mBasicPublishButtonLayout;
    @BindView(R.id.delete_photos_button) Button mDeletePhotosButton;

    @Inject AddEditPropertyPresenter mAddEditPropertyPresenter;

    /**
     * URIs of the picked photos. They are passed to PropertyImageAdapter and preselected in the
     * picker, and onActivityResult replaces the whole list.
     */
    private ArrayList<Uri> path = new ArrayList<>();
    /**
     * Stays null until tags are typed or loaded for an edit, and fillParamsWithValues leaves
     * "tags" out while it is null.
     */
    private List<String> mTagList;
    /**
     * Holds the value of whichever intent extra handleIntents found. Later code only checks
     * whether it equals "edit_property".
     */
    private String mTag;
    private InputMethodManager inputManager;
    /**
     * Filled from Preferences only on the edit path and stays null when creating.
     */
    private Property mEditedAddedProperty;
    /**
     * True while the search text matches the last picked suggestion name, as kept by the text
     * watcher.
     */
    private Boolean selected = false;
    /**
     * For mStatus, beds, baths and furnishing, null means "not chosen yet", and validateInput
     * rejects a create while any of them is null.
     */
    private String mStatus = null;
    private Integer mNumberOfBeds = null;
    private Integer mNumberOfBaths = null;
    private String mFurnished = null;
    /**
     * Server id of the picked location, as a string. It is set by onItemClickListener and emptied
     * when the search text is cleared.
     */
    private String mLocationId;
    private PropertyImageAdapter propertyImageAdapter;
    /**
     * Name of the last suggestion picked. validateInput needs the search text to still equal it.
     */
    private String selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_property);
        ButterKnife.bind(this);
        inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must come before the other setup steps, because the presenter field is only filled by
        // injection, and loadDataFromPresenter and the publish paths use it.
        injectDataForPresenter();
        setPropertyImageAdapter();
        setCurrencySymbol();
        setOnTagListener();
        // The form starts with no category chosen; an edit then takes the property's own.
        MainApplication.mItemSelected = -1;
        MainApplication.selectedCategory = "";
        // Runs after the category statics are reset, so on an edit loadDataToScreen can overwrite
        // them with the property's own category.
        handleIntents();
        rotateFieldsForArabicLang();
        setAdapterList();
        setOnKeyListener();
        // Runs last, after the views and listeners are in place for the presenter's callbacks.
        loadDataFromPresenter();
        setListenerToSearchField();

    }



    /**
     * The price hint shows the country's currency, which fillParamsWithValues also sends as
     * "currency".
     */
    private void setCurrencySymbol() {
        mPriceText.setHint(MainApplication.countryCurrency());
    }



    private void setListenerToSearchField() {
        mAutoCompleteTextView.setOnItemClickListener(onItemClickListener);
        mAutoCompleteTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus){
                if(!selected){
                }
            }
        });

        mAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change that makes the text differ from the picked name marks the location as
                // no longer selected.
                if(!mAutoCompleteTextView.getText().toString().equals(selectedItem)) {
                    selected = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing the picked name back exactly marks it selected again.
                if(mAutoCompleteTextView.getText().toString().equals(selectedItem)) {
                    selected = true;
                }

                // Clearing the field empties mLocationId, so validateInput's location check fails
                // until a suggestion is picked again.
                if(s.length() == 0){
                    mLocationId = "";
                }
            }
        });
    }

    private void setPropertyImageAdapter() {
        // The adapter gets the same path list and drives the preview in mAddedImage.
        // onActivityResult hands it each new list through changePath.
        ImageController imageController = new ImageController(mAddedImage);
        propertyImageAdapter = new PropertyImageAdapter(imageController, path);
    }

    private void handleIntents() {
         // The add extra is checked first. If neither extra is present, no layout changes or
         // loading happen and mTag stays null.
         mTag = getIntent().getStringExtra("add_property");

         if(mTag != null){
            loadMenu();
         } else {
             mTag = getIntent().getStringExtra("edit_property");
             if(mTag != null){
                // The edit path relabels the screen, moves the publish buttons and fills the form
                // from the stored property.
                makeLayoutToEditPropertyLayout();
                changePublishButtonPosition();
                getDataForEdit();
             }
          }
    }

    /**
     * Swaps the create labels for edit labels. It also shows cancel and delete-photos, which the
     * create path never makes visible.
     */
    private void makeLayoutToEditPropertyLayout() {
        mScreenTitle.setText(getResources().getString(R.string.edit_property));
        mAddPhotosButton.setText(getResources().getString(R.string.edit_photos));
        mLocationLabel.setText(getResources().getString(R.string.change_location));
        mBasicPropertyButton.setText(getResources().getString(R.string.save_changes));
        mAdvancedPropertyButton.setText(getResources().getString(R.string.save_changes));
        mDescriptionLabel.setText(getResources().getString(R.string.edit_description));
        mTagsLabel.setText(getResources().getString(R.string.change_tags));
        mCancelButton.setVisibility(View.VISIBLE);
        mDeletePhotosButton.setVisibility(View.VISIBLE);
    }

    private void changePublishButtonPosition() {
        // Zeroes the advanced publish layout's margins and puts 250 px of top padding on the basic
        // one. These are raw pixels, not dp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdvancedPublishButtonLayout.getLayoutParams();
        params.setMargins(0,0,0,0);
        mAdvancedPublishButtonLayout.setLayoutParams(params);
        mBasicPublishButtonLayout.setPadding(0, 250, 0, 0);
    }

    private void getDataForEdit() {
        // Reads the property to edit from Preferences rather than from the intent.
        Preferences preferences = new Preferences(this);
        mEditedAddedProperty = preferences.getPropertyInfoForEdit();
        loadDataToScreen();
    }

    @OnClick(R.id.delete_photos_button)
    public void deletePhotos() {
        // The button disables itself after one use, so a second tap sends nothing.
        if(mDeletePhotosButton.isEnabled()) {
            Log.i("property image number", mEditedAddedProperty.getImages().size() + " ");
            // Asks the presenter to delete every image of the edited property at once, then clears
            // the preview.
            mAddEditPropertyPresenter.deleteImage(mEditedAddedProperty.getImages());
            mAddedImage.setImageDrawable(null);
            mDeletePhotosButton.setEnabled(false);
        }
    }

    private void loadDataToScreen() {
        // Previews only the first stored image, loaded by joining the service endpoint with the
        // image's relative path.
        if(!mEditedAddedProperty.getImages().isEmpty()){
            Picasso.get()
                    .load(BaateeService.ENDPOINT + mEditedAddedProperty.getImages().get(0).getPath())
                    .fit()
                    .centerCrop()
                    .into(mAddedImage);
        }

        // Puts the property's category into the shared statics so the category list can show it
        // and fillParamsWithValues can resolve its id.
        MainApplication.selectedCategory = mEditedAddedProperty.getCategory();
        MainApplication.mItemSelected = getIndexOfCategory(mEditedAddedProperty.getCategory());
        // Removes thousands separators before the price goes into an editable field, e.g. "1,200"
        // becomes "1200".
        mPriceText.setText(mEditedAddedProperty.getPricePerUnit().replace(",", ""));
        mSize.setText(String.valueOf(mEditedAddedProperty.getArea()));
        mAutoCompleteTextView.setText(mEditedAddedProperty.getAddress());
        // The address cannot be changed here; fillParamsWithValues resends the stored address on
        // edit.
        mAutoCompleteTextView.setEnabled(false);
        mAutoCompleteTextView.setFocusable(false);
        mAutoCompleteTextView.setClickable(false);

        // Only the exact text "For sale" selects sale. Any other status value selects rent.
        if(mEditedAddedProperty.getStatus().equals("For sale")){
            saleButton();
            mStatus = "for_sale";
        } else {
            rentButton();
            mStatus = "for_rent";
        }

        // Reuses the tap handlers so the buttons are styled as if the user had tapped them.
        setNumberOfBedsAndBaths("beds", mEditedAddedProperty.getBeds());
        setNumberOfBedsAndBaths("baths", mEditedAddedProperty.getBathrooms());
        // Parses the stored counts, e.g. "3" becomes 3. A non-numeric value throws
        // NumberFormatException here.
        mNumberOfBeds = Integer.valueOf(mEditedAddedProperty.getBeds());
        mNumberOfBaths = Integer.valueOf(mEditedAddedProperty.getBathrooms());

        // Only "furnished" and "unfurnished" are matched exactly. Every other value selects
        // semi-furnished.
        if(mEditedAddedProperty.getFurnish().equals("furnished")){
            furnishedButton();
        } else if(mEditedAddedProperty.getFurnish().equals("unfurnished")){
            unFurnishedButton();
        } else {
            semiFurnishedButton();
        }
        mDescription.setText(mEditedAddedProperty.getDescription());

        // Tags are skipped when the list is empty or its first entry is null or empty, which
        // leaves mTagList null.
        if(mEditedAddedProperty.getTags().size() < 1 || mEditedAddedProperty.getTags().get(0)== null || mEditedAddedProperty.getTags().get(0).equals("")){

        } else {
            mTagList = mEditedAddedProperty.getTags();
            mTagContainer.setTags(mEditedAddedProperty.getTags());
        }
    }

    /**
     * Maps a stored count "1" to "5" onto the matching button for beds, or for baths when type is
     * anything else. Other values select no button.
     */
    private void setNumberOfBedsAndBaths (String type, String number) {
        switch (number) {
            case "1":
                if(type.equals("beds")){
                    oneBed();
                } else {
                    oneBath();
                }
                break;
            case "2":
                if(type.equals("beds")){
                    twoBeds();
                } else {
                    twoBaths();
                }
                break;
            case "3":
                if(type.equals("beds")){
                    threeBeds();
                } else {
                    threeBaths();
                }
                break;
            case "4":
                if(type.equals("beds")){
                    fourBeds();
                } else {
                    fourBaths();
                }
                break;
            case "5":
                if(type.equals("beds")) {
                    fiveBeds();
                } else {
                    fiveBaths();
                }
                break;
        }
    }

    @Override
    public void onError(String message) {
        // A failed save can be tried again.
        mBasicPropertyButton.setEnabled(true);
        // Shows a generic error dialog. The message from the presenter is not displayed.
        ErrorDialog errorDialog = new ErrorDialog();
        errorDialog.show(getSupportFragmentManager(), "Error");
    }

    @Override
    public void onSuccess(String message) {
        // After a create the screen stays open. After an edit it returns the property id with
        // RESULT_OK and closes.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if(mTag.equals("edit_property")){
            Intent returnIntent = new Intent();
            returnIntent.putExtra("property_id", mEditedAddedProperty.getId());
            returnIntent.putExtra("edit_property", "edit_property");
            setResult(RESULT_OK,returnIntent);
            finish();
        }
    }

    @Override
    public void loadLocationData(List<Location> locationList) {
        // Keeps the first list it receives and replaces it only when the app language has changed
        // since, e.g. going from "en" to "ar".
        if (mLocationList == null || !MainApplication.language.equals(mLocationLocale)) {
            mLocationList = locationList;
            mLocationLocale = MainApplication.language;
        }

        LocationListAdapter poiAdapter = new LocationListAdapter(AddEditPropertyActivity.this, R.layout.search_item, mLocationList);

        // Suggestions start after the first typed character.
        mAutoCompleteTextView.setThreshold(1);
        mAutoCompleteTextView.setAdapter(poiAdapter);
    }

    @Override
    public void goToHomePage() {
        // On create this also opens the dashboard; on edit it only finishes.
        goToDiscoverPage();
    }

    private void injectDataForPresenter() {
        // Fills the @Inject field, which must happen before attachView can be called on it.
        activityComponent().inject(this);
        mAddEditPropertyPresenter.attachView(this);
    }

    protected void onDestroy() {
        // Clears the highlighted category row; onCreate clears the chosen category too.
        MainApplication.mItemSelected = -1;
        // Detaching stops the presenter from calling back into a destroyed activity.
        mAddEditPropertyPresenter.detachView();
        super.onDestroy();
    }

    public void rotateFieldsForArabicLang() {
        // For Arabic, swaps the end-cap borders so the first and last bed and bath buttons look
        // right in right-to-left order.
        if (MainApplication.language.equals("ar")) {
            bed.setBackground(ContextCompat.getDrawable(this, R.drawable.button_right_side_gray_border));
            bath.setBackground(ContextCompat.getDrawable(this, R.drawable.button_right_side_gray_border));
            mBath5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_left_side_gray_border));
            mBed5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_left_side_gray_border));
        }
    }

    /**
     * When creating, the button is disabled for 5 seconds to stop duplicate submits. The timer
     * restores it whether or not validation passed.
     */
    @OnClick(R.id.advanced_publish_button) public void advancedPublish() {
        // The edit branch sends straight away; validateInput runs only on the create path.
        if(mTag.equals("edit_property")){
            editPropertyRetrofit();
        } else {
            mAdvancedPropertyButton.setEnabled(false);
            createPropertyRetrofit();
            mAdvancedPropertyButton.postDelayed(() -> {
                        //enable clicking after 5 seconds
                        mAdvancedPropertyButton.setEnabled(true);
                    }, 5000);
        }


    }

    /**
     * The button itself is disabled until the timer re-enables it on create. On edit it stays
     * disabled, because success finishes the activity, until an error lets the user try again.
     */
    @OnClick(R.id.publish_property_button) public void basicPublish() {
        // The enabled check drops taps that arrive while a request is already in progress.
        if(mBasicPropertyButton.isEnabled()) {
            mBasicPropertyButton.setEnabled(false);
            if (mTag.equals("edit_property")) {
                editPropertyRetrofit();
            } else {
                createPropertyRetrofit();
                mBasicPropertyButton.postDelayed(() -> {
                    //enable clicking after 5 seconds
                    mBasicPropertyButton.setEnabled(true);
                }, 5000);
            }
        }
    }

    public void setOnKeyListener() {
        mTagText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Splits on a Latin or Arabic comma and replaces the whole tag list. For example,
                // "pool،garden, sea" gives "pool", "garden" and " sea", keeping the leading space.
                mTagList = new ArrayList<>(Arrays.asList(mTagText.getText().toString().split("[,،]")));
                mTagContainer.setTags(mTagList);
                handled = true;
            }
            return handled;
        });
    }

    private void decorateTagContainer() {
        // Sets the tag colors explicitly: white container and tag background, with black tag
        // borders and text.
        mTagContainer.setTheme(-1);
        mTagContainer.setBackgroundColor(Color.WHITE);
        mTagContainer.setBorderColor(Color.WHITE);
        mTagContainer.setTagBackgroundColor(Color.WHITE);
        mTagContainer.setTagBorderColor(Color.BLACK);
        mTagContainer.setTagTextColor(Color.BLACK);
    }

    public void setOnTagListener() {
        decorateTagContainer();

        mTagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
            }

            @Override
            public void onTagLongClick(final int position, String text) {
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }
            @Override
            public void onTagCrossClick(int position) {
                // Tags on screen only ever come from mTagList, because both places that set tags
                // assign it too. That keeps the clicked position pointing at the same entry.
                mTagList.remove(position);
                mTagContainer.setTags(mTagList);
            }
        });
    }

    public void loadDataFromPresenter(){
        // The loaded categories are later looked up by name through getCategoryId in validateInput
        // and fillParamsWithValues.
        mAddEditPropertyPresenter.loadCategories();
    }

    public List<String> convertUriToBase64 () {
        List<String> base64Uri = new ArrayList<>();
        // Each photo is decoded, scaled, JPEG-encoded and Base64'd in order. An empty path gives
        // an empty list.
        for (int i = 0; i < path.size(); i++) {
            Uri uri = path.get(i);
            Bitmap bitmap;
            InputStream input = null;
            try {
                input = getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
                bitmap = getResizedBitmap(bitmap);
                // The prefix declares JPEG, as encodeImage compresses.
                base64Uri.add("data:image/jpeg;base64,"+encodeImage(bitmap));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64Uri;
    }

    public Bitmap getResizedBitmap(Bitmap bitmap) {

        // Always produces 400×400 with filtering, whatever the source's aspect ratio, so
        // non-square photos are stretched.
        return Bitmap.createScaledBitmap(bitmap, 400,400, true);
    }

   private String encodeImage(Bitmap bm)
   {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       // Encodes at JPEG quality 100. Base64.DEFAULT wraps the output with line breaks.
       bm.compress(Bitmap.CompressFormat.JPEG,100,baos);
       byte[] b = baos.toByteArray();
       return Base64.encodeToString(b, Base64.DEFAULT);
   }

    /**
     * Returns the message for the first missing field, in the order checked, or the sentinel "Ok"
     * that createPropertyRetrofit tests for.
     */
    public String validateInput () {
        if(mStatus == null) {
            return "You didn't pick a status for this property!";
        }

        if (mAddEditPropertyPresenter.getCategoryId(MainApplication.selectedCategory) == null) {
            return "You didn't pick property type!";
        }

        if(mPriceText.getText().length() == 0) {
            return "You didn't specify property price!";
        }

        if(mNumberOfBeds == null) {
            return "You didn't pick the number od bedrooms!";
        }

        if(mNumberOfBaths == null) {
            return "You didn't pick the number of bathrooms!";
        }

        // The location counts as picked only if a suggestion was chosen, the field still shows its
        // exact name, and an id was stored.
        if(selectedItem == null || selectedItem.length() == 0 || !mAutoCompleteTextView.getText().toString().equals(selectedItem) || mLocationId.length() == 0) {
            return "You didn't select the address of the property!";
        }

        if (mSize.getText().length() == 0) {
            return "You didn't specify the property size!";
        }

        if(mFurnished == null) {
            return "Is this property furnished? Please pick!";
        }

        return "Ok";

    }

    private void loadMenu() {
        // Adds the tab bar only on the create path. handleIntents never calls this for edits.
        TabFragment fragment = TabFragment.setTag("add");
        getSupportFragmentManager().beginTransaction().add(R.id.load_tabbar, fragment, null).commit();
    }

    public void editPropertyRetrofit() {
        // Sends the property id as a string together with the same field map a create uses.
        mAddEditPropertyPresenter.editProperty(String.valueOf(mEditedAddedProperty.getId()), fillParamsWithValues());
    }

    public void createPropertyRetrofit() {

        String result = validateInput();

        // On failure the validation message is shown as a toast and nothing is sent.
        if(result.equals("Ok")) {
            mAddEditPropertyPresenter.createNewProperty(fillParamsWithValues());
        } else {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        }
    }

    private Map<String, String> fillParamsWithValues() {
        Map<String, String> params = new HashMap<>();
        // Photos are re-encoded on every call, so each publish tap decodes and compresses every
        // picked image again.
        List<String> selectedImages = convertUriToBase64();


        // Editing resends the stored title and address. Creating sends a single space as
        // the title and the picked suggestion as the address.
        if(mTag.equals("edit_property")) {
            params.put("title", mEditedAddedProperty.getTitle());
        } else {
            params.put("title", " ");
        }

        if(MainApplication.language.equals("ar")){
            // For Arabic, the price and size are passed through digit conversion first, e.g. "٣٥٠"
            // becomes "350".
            params.put("price_per_unit", convertArabicNumbersToNumbers(mPriceText.getText().toString()));
            params.put("area", convertArabicNumbersToNumbers(mSize.getText().toString()));
        } else {
            params.put("price_per_unit", mPriceText.getText().toString());
            params.put("area", mSize.getText().toString());
        }

        if(mDescription.getText().length() != 0) {
            params.put("short_text", mDescription.getText().toString());
        }

        if(mTagList != null) {
            // Joins list entries with ", " by trimming the brackets from List.toString, e.g.
            // [pool, garden] becomes "pool, garden".
            params.put("tags", mTagList.toString().replace("[", "").replace("]", ""));
        }
        if(selectedImages != null) {
            // With no photos picked, "images" is sent as an empty string.
            params.put("images", selectedImages.toString().replace("[", "").replace("]", ""));
        }
        params.put("status", mStatus);
        // On create these were checked non-null by validateInput. On edit they were set by
        // loadDataToScreen.
        params.put("beds", mNumberOfBeds.toString());
        params.put("bathrooms", mNumberOfBaths.toString());
        params.put("region", MainApplication.country);


        if(mTag.equals("edit_property")) {
            params.put("address", mEditedAddedProperty.getAddress());
        } else {
            params.put("address", selectedItem);
        }

        // Only a create sends location_id.
        if(!mTag.equals("edit_property")){
            params.put("location_id", mLocationId );
        }
        // validateInput checks the presenter's result for null only on the create path; an edit
        // saved before the categories have come leaves category_id out and keeps its category.
        Integer category_id = mAddEditPropertyPresenter.getCategoryId(MainApplication.selectedCategory);
        // A category id of 5 from the presenter is sent as 12; every other id is sent unchanged.
        if(category_id != null && category_id == 5) {
            category_id = 12;
        }

        if(category_id != null) {
            params.put("category_id", String.valueOf(category_id));
        }
        params.put("furnish", mFurnished);
        params.put("currency", MainApplication.countryCurrency());
        // Coordinates are sent as fixed "1" values, and the long text as a single space.
        params.put("lat", "1");
        params.put("lng", "1");
        params.put("long_text", " ");

        return params;
    }

    public String convertArabicNumbersToNumbers(String nums) {
        StringBuilder builder = new StringBuilder();

        // Maps each Arabic-Indic digit to its ASCII digit and drops every other character. For
        // example, "١٢٫٥" becomes "125".
        for(int i = 0; i<nums.length(); i++) {
            if(nums.charAt(i)=='٠'){
                builder.append("0");
            }else if(nums.charAt(i)=='١'){
                builder.append("1");
            }else if(nums.charAt(i)=='٢'){
                builder.append("2");
            }else if(nums.charAt(i)=='٣'){
                builder.append("3");
            }else if(nums.charAt(i)=='٤'){
                builder.append("4");
            }else if(nums.charAt(i)=='٥'){
                builder.append("5");
            }else if(nums.charAt(i)=='٦'){
                builder.append("6");
            }else if(nums.charAt(i)=='٧'){
                builder.append("7");
            }else if(nums.charAt(i)=='٨'){
                builder.append("8");
            }else if(nums.charAt(i)=='٩'){
                builder.append("9");
            }
        }

        // If no Arabic-Indic digit was found, the input is returned unchanged, so "350" stays
        // "350".
        if (builder.length() == 0){
            return nums;
        } else {
            return builder.toString();
        }

    }

    public void setAdapterList() {
        // Shows the property types in a horizontal list. The selection state lives in the
        // MainApplication statics reset in onCreate.
        ArrayList<PropertyType> dataList = getPropertyTypeList();
        CategoryListAdapter categoryListAdapter = new CategoryListAdapter(dataList);
        mResultRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mResultRecycleView.setItemAnimator(new DefaultItemAnimator());
        mResultRecycleView.setAdapter(categoryListAdapter);
    }

    @OnClick(R.id.cancel_button)
    public void goToDiscoverPage () {
        // On create it opens the dashboard before finishing. On edit it only finishes, with no
        // result set.
        MainApplication.mItemSelected = -1;
        if(!mTag.equals("edit_property")){
            Intent intent = new Intent(this, DashboardActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @OnClick(R.id.basic_details_button) public void showBasic() {

            // setSectionVisibility paints the advanced tab green, and setButtonsToWhite(1) then
            // repaints it white, so the two calls must stay in this order.
            setSectionVisibility(View.VISIBLE, View.GONE, View.GONE);
            mBasicSection.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.button_green_right_no_shape));
            mBasicSection.setTextColor(ContextCompat.getColor(this, R.color.white));
            setButtonsToWhite(1);
    }

    @OnClick(R.id.advanced_details_button)
    public void showAdvancedDetails() {
        // Shows the advanced content and its publish layout, and hides the basic content.
        setSectionVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
        mAdvancedSection.setBackground(ContextCompat.getDrawable(this,
                R.drawable.button_green_left_no_shape));
        mAdvancedSection.setTextColor(ContextCompat.getColor(this, R.color.white));
        setButtonsToWhite(2);
    }

    /**
     * Arguments are View visibility constants.
     */
    private void setSectionVisibility(int basicSection, int advancedSection, int propertyVisibility) {
        // Also paints the advanced tab green on every call, so callers restyle the tabs
        // afterwards.
        mBasicContent.setVisibility(basicSection);
        mAdvancedContent.setVisibility(advancedSection);
        mAdvancedPublishButtonLayout.setVisibility(propertyVisibility);
        mAdvancedSection.setBackground(ContextCompat.getDrawable(this,
                R.drawable.button_green_left_no_shape));
        mAdvancedSection.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void setButtonsToWhite(Integer index) {
        // An index of 1 whitens the advanced tab. Any other index whitens the basic tab.
        if(index == 1) {
            mAdvancedSection.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.button_left_no_shape));
            mAdvancedSection.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            mBasicSection.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.button_right_no_shape));
            mBasicSection.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
    }

    @OnClick(R.id.bed1_button) public void oneBed() {
       // The index is the button's position in its group and also the count minus one, so mBed1 at
       // index 0 stores one bed.
       makeButtonBlue(mBed1, 0, "bed");
    }

    @OnClick(R.id.bed2_button) public void twoBeds() {
        makeButtonBlue(mBed2, 1, "bed");
    }

    @OnClick(R.id.bed3_button) public void threeBeds() {
        makeButtonBlue(mBed3, 2, "bed");
    }

    @OnClick(R.id.bed4_button) public void fourBeds() {
        makeButtonBlue(mBed4, 3, "bed");
    }

    @OnClick(R.id.bed5_button) public void fiveBeds() {
        makeButtonBlue(mBed5, 4, "bed");
    }

    @OnClick(R.id.bath1_button) public void oneBath() {
        makeButtonBlue(mBath1, 0, "bath");
    }

    @OnClick(R.id.bath2_button) public void twoBaths() {
        makeButtonBlue(mBath2, 1, "bath");
    }

    @OnClick(R.id.bath3_button) public void threeBaths() {
        makeButtonBlue(mBath3, 2, "bath");
    }

    @OnClick(R.id.bath4_button) public void fourBaths() {
        makeButtonBlue(mBath4, 3, "bath");
    }

    @OnClick(R.id.bath5_button) public void fiveBaths() {
        makeButtonBlue(mBath5, 4, "bath");
    }

    @OnClick(R.id.for_rent_button) public void rentButton() {
        makeButtonBlue(mForRentButton, 0, "status");
        // makeButtonBlue stores nothing for "status", so the status string is set here.
        mStatus = "for_rent";
    }

    @OnClick(R.id.for_sale_button) public void saleButton() {
        makeButtonBlue(mForSaleButton, 1, "status");
        mStatus = "for_sale";
    }

    @OnClick(R.id.furnished_button) public void furnishedButton() {
        // The furnish value sent to the server is read from this button's view tag in
        // makeButtonBlue.
        makeButtonBlue(mFurnishedButton, 0, "furnished");
    }

    @OnClick(R.id.semi_furnished_button) public void semiFurnishedButton() {
        makeButtonBlue(mSemiFurnishedButton, 1, "furnished");
    }

    @OnClick(R.id.un_furnished_button) public void unFurnishedButton() {
        makeButtonBlue(mUnfurnishedButton, 2, "furnished");
    }

    @OnClick(R.id.add_photos_button) public void addPropertyImages(){

        // Opens the picker for up to 10 images with the current path preselected, camera off and
        // GIFs excluded. The result comes back in onActivityResult.
        FishBunCreator fishBunCreator = FishBun.with(this)
                .setImageAdapter(new PicassoAdapter())
                .setPickerCount(10)
                .setPickerSpanCount(4);

        //setting color
        int fbStatusColor = Color.parseColor("#ffffff");
        int fbToolbarColor = Color.parseColor("#ffffff");
        fishBunCreator.setActionBarColor(fbStatusColor, fbToolbarColor, true)
                .setActionBarTitleColor(Color.parseColor("#000000"))
                .setSelectedImages(path)
                .setAlbumSpanCount(1, 2)
                .setButtonInAlbumActivity(true)
                .setCamera(false)
                .exceptGif(true)
                .setReachLimitAutomaticClose(false)
                .setHomeAsUpIndicatorDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp))
                .setDoneButtonDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_black_24dp))
                .setAllDoneButtonDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done_all_black_24dp))
                .setIsUseAllDoneButton(true)
                .setMenuDoneText("Menu Done")
                .setMenuAllDoneText("Menu all done")
                .setIsUseAllDoneButton(true)
                .setAllViewTitle("All content")
                .setActionBarTitle("Gallery")
                .textOnImagesSelectionLimitReached("You can't select more.")
                .textOnNothingSelected("Please select a photo!")
                .startAlbum();
    }

    private void makeButtonBlue(Button button, Integer index, String type) {
        // Tints the tapped button blue with MULTIPLY. makeButtonsWhite then resets the rest of the
        // group, skipping this index so the blue tint stays.
        button.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(index, type);

        switch(type) {
            case "bed":
                // Stores the count as index + 1, e.g. mBed3 at index 2 gives 3.
                mNumberOfBeds = index + 1;
                break;
            case "bath":
                mNumberOfBaths = index + 1;
                break;
            case "furnished":
                // Needs a tag on the button; getTag() returns null for an untagged view, and
                // toString would then throw.
                mFurnished = button.getTag().toString();
                break;
            case "status":
                break;
        }
    }

    public void makeButtonsWhite(Integer except, String type) {

        // Each list's order must match the indexes the tap handlers pass. For example,
        // mSemiFurnishedButton is at position 1 in furnishedList and its handler passes 1.
        ArrayList<Button> statusList = new ArrayList<>(Arrays.asList(mForRentButton, mForSaleButton));
        ArrayList<Button> bedList = new ArrayList<>(Arrays.asList(mBed1, mBed2, mBed3, mBed4, mBed5));
        ArrayList<Button> bathList = new ArrayList<>(Arrays.asList(mBath1, mBath2, mBath3, mBath4, mBath5));
        ArrayList<Button> furnishedList = new ArrayList<>(Arrays.asList(mFurnishedButton, mSemiFurnishedButton, mUnfurnishedButton));

        int typeIntValue = -1;

        // Turns the type text into a group number. An unknown type leaves -1, selects an empty
        // list, and changes nothing.
        switch (type) {
            case "status":
                typeIntValue = 0;
                break;
            case "bed":
                typeIntValue = 1;
                break;
            case "bath":
                typeIntValue = 2;
                break;
            case "furnished":
                typeIntValue = 3;
                break;
        }

        ArrayList<Button> listOfButtons = new ArrayList<>();
        switch (typeIntValue) {

            case 0:
                listOfButtons = statusList;
                break;
            case 1:
                listOfButtons = bedList;
                break;
            case 2:
                listOfButtons = bathList;
                break;
            case 3:
                listOfButtons = furnishedList;
                break;
        }

        for(int i = 0; i < listOfButtons.size(); i++) {
            // Every other button in the group gets a white tint and black text. The chosen one
            // only gets white text, keeping the tint makeButtonBlue gave it.
            if(i != except) {
                listOfButtons.get(i).getBackground().setColorFilter(ContextCompat.getColor(this,
                        R.color.white), PorterDuff.Mode.MULTIPLY);
                listOfButtons.get(i).setTextColor(ContextCompat.getColor(this,
                        R.color.black));
            } else {
                listOfButtons.get(i).setTextColor(ContextCompat.getColor(this,
                        R.color.white));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch anywhere hides the soft keyboard before the event is dispatched normally.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedData) {
        super.onActivityResult(requestCode, resultCode, imageReturnedData);
        // Only the picker's results are handled; other request codes are ignored.
        switch (requestCode) {
            case Define.ALBUM_REQUEST_CODE: {

                if (resultCode == RESULT_OK) {

                    // Replaces the whole photo list with the picker's result and gives the new
                    // list to the preview adapter.
                    path = imageReturnedData.getParcelableArrayListExtra("intent_path");
                    propertyImageAdapter.changePath(path);


                }
            }
            break;
        }

    }

    private AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> {
        // The clicked item is a Location from the LocationListAdapter set in loadLocationData.
        Location location = (Location) parent.getItemAtPosition(position);

        // A location id of 126 is stored as 1418; every other id is stored unchanged.
        if(location.getId() == 126) {
            mLocationId = String.valueOf(1418);
        } else {
            mLocationId = location.getId().toString();
        }

        // mLocationId is stored before the text is set, so the watcher's clear-on-empty step does
        // not erase it for a non-empty name.
        mAutoCompleteTextView.setText(location.getName());
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        selectedItem = location.getName();

        Log.i("lokacijaaa", mLocationId + selectedItem);
    };
}
