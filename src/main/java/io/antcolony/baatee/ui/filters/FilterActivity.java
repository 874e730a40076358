/*
 * Collects property search filters (rent or sale status, bed and bath counts, furnishing, price
 * range, category and a free-text location query) and hands them to the dashboard as a string map.
 * Tapping a choice tints it blue, re-tints its siblings through makeButtonsWhite and stores the
 * value in a nullable field, where null means no filter. Choosing rent or sale asks the presenter
 * for price ranges, which come back through listOfPriceRange and feed the price dialog. Location
 * suggestions arrive through loadLocationData and are attached to the search field. The presenter
 * is attached in onCreate and detached in onDestroy.
 */
package io.antcolony.baatee.ui.filters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Location;
import io.antcolony.baatee.data.model.PriceRange;
import io.antcolony.baatee.data.model.PropertyType;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.dashboard.LocationListAdapter;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.dialogs.PriceDialog;
import io.antcolony.baatee.ui.profile.CategoryListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FilterActivity extends BaseActivity implements FilterMvpView {

    private MainApplication mGlobalClass;

    @Inject
    FilterPresenter mFilterPresenter;

    @BindView(R.id.autoCompleteTextView)
    AutoCompleteTextView mAutoCompleteTextView;
    @BindView(R.id.price_button)
    Button mPriceButton;
    @BindView(R.id.bed1_button)
    Button mBed1;
    @BindView(R.id.bed2_button)
    Button mBed2;
    @BindView(R.id.bed3_button)
    Button mBed3;
    @BindView(R.id.bed4_button)
    Button mBed4;
    @BindView(R.id.bed5_button)
    Button mBed5;
    @BindView(R.id.bed_button)
    Button bed;
    @BindView(R.id.bath_button)
    Button bath;
    @BindView(R.id.bath1_button)
    Button mBath1;
    @BindView(R.id.bath2_button)
    Button mBath2;
    @BindView(R.id.bath3_button)
    Button mBath3;
    @BindView(R.id.bath4_button)
    Button mBath4;
    @BindView(R.id.bath5_button)
    Button mBath5;
    @BindView(R.id.propery_list)
    RecyclerView mResultRecycleView;
    @BindView(R.id.for_rent_button)
    Button mForRentButton;
    @BindView(R.id.for_sale_button)
    Button mForSaleButton;
    @BindView(R.id.furnished_button)
    Button mFurnishedButton;
    @BindView(R.id.semi_furnished_button)
    Button mSemiFurnishedButton;
    @BindView(R.id.un_furnished_button)
    Button mUnfurnishedButton;
    @BindView(R.id.basic_details_button)
    Button mBasicSection;
    @BindView(R.id.advanced_details_button)
    Button mAdvancedSection;
    @BindView(R.id.basic_details_layout)
    RelativeLayout mBasicContent;
    @BindView(R.id.advanced_layout)
    RelativeLayout mAdvancedContent;
    @BindView(R.id.cancel_button)
    Button mCancelButton;

    /**
     * Filter selections. Each stays null until its button is tapped, and fillParamsWithValues
     * leaves a null value out of the request map; empty price strings are left out too.
     */
    private String mStatus = null;
    private Integer mNumberOfBeds = null;
    private Integer mNumberOfBaths = null;
    private String mFurnished = null;
    private String mMinPrice = null;
    private String mMaxPrice = null;

    /**
     * Price ranges last delivered to listOfPriceRange, which is requested when rent or sale is
     * chosen. While this is null, choosePrice shows a toast instead of the dialog.
     */
    private List<PriceRange> mPriceList = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and attach come first so the presenter exists before loadCategories and any
        // click handler reach it.
        injectDataForPresenter();
        mGlobalClass = (MainApplication) getApplicationContext();
        // The layout must be inflated before ButterKnife.bind looks up views, and the styling
        // calls that follow need those bound views.
        setContentView(R.layout.activity_filters);
        ButterKnife.bind(this);
        setBackgroundsToButtons();
        rotateFields();
        // Each filter screen, a reset one too, starts with no category chosen.
        MainApplication.mItemSelected = -1;
        MainApplication.selectedCategory = "";
        setAdapterList();
        loadCategories();
        // Suggestions are attached now only if the stored location list matches the current
        // language; otherwise loadLocationData attaches them once it receives a list.
        if (MainApplication.language.equals(mLocationLocale))
            setListenerToSearchField();
    }

    private void setListenerToSearchField() {
        LocationListAdapter adapter = new LocationListAdapter(this,
                R.layout.search_item, mLocationList);
        // A threshold of 1 shows suggestions after the first typed character.
        mAutoCompleteTextView.setThreshold(1);
        mAutoCompleteTextView.setAdapter(adapter);

    }


    @Override
    protected void onDestroy() {
        // Pairs with attachView in injectDataForPresenter.
        mFilterPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When touch anything, edit text will loose focus
        mAutoCompleteTextView.clearFocus();

        // clearFocus can pass focus to another view, so an EditText may still hold focus here. An
        // ACTION_UP outside its bounds tells its focus listener it lost focus. Coordinates are
        // made relative to the view: a tap at raw x 50 over a view starting at screen x 100 gives
        // x = -50, which counts as outside.
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            int coordinates[] = new int[2];
            v.getLocationOnScreen(coordinates);
            float x = ev.getRawX() - coordinates[0];
            float y = ev.getRawY() - coordinates[1];
            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < 0 || x > v.getRight() - v.getLeft()
                    || y < 0 || y > v.getBottom() - v.getTop())) {
                if (v.getOnFocusChangeListener() != null) {
                    v.getOnFocusChangeListener().onFocusChange(v, false);
                }
            }
        }

        // Whatever still has focus, editable or not, gets its window's soft keyboard hidden on
        // every touch event. The event is then dispatched normally so clicks still reach their
        // views.
        if (getCurrentFocus() != null) ((InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(), 0);
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public void onError(String s) {
        ErrorDialog errorDialog = new ErrorDialog();
        errorDialog.show(getSupportFragmentManager(), "Error");
    }

    @Override
    public void listOfPriceRange(List<PriceRange> priceList) {
        // Replaces any earlier list; getPricesFromObjects reads whatever was stored last.
        mPriceList = priceList;
    }

    @Override
    public void loadLocationData(List<Location> locationList) {
        // Takes the list on first delivery, or when the app language differs from the one recorded
        // with the stored list; a repeat delivery in the same language is ignored. Recording the
        // language keeps this check and the one in onCreate in step.
        if (mLocationList == null ||
                !MainApplication.language.equals(mLocationLocale)) {
            mLocationList = locationList;
            mLocationLocale = MainApplication.language;
            setListenerToSearchField();
        }
    }

    public void setBackgroundsToButtons() {
        // Gives the status and price buttons the shared shape drawable, which the click handlers
        // later tint with setColorFilter.
        mForRentButton.setBackground(getDrawable(R.drawable.button_shape));
        mForSaleButton.setBackground(getDrawable(R.drawable.button_shape));
        mPriceButton.setBackground(getDrawable(R.drawable.button_shape));
    }


    public void injectDataForPresenter() {
        // inject fills mFilterPresenter through FilterActivity_MembersInjector; attachView must
        // follow so the presenter has a view to call back.
        activityComponent().inject(this);
        mFilterPresenter.attachView(this);
    }

    public void setPriceRangeToPriceButton(String minPrice,
                                           String maxPrice) {
        // Both bounds are stored even when null, which drops an earlier choice from the request
        // map. The label changes only when both are set: "100" and "500" give "100 - 500".
        mMinPrice = minPrice;
        mMaxPrice = maxPrice;
        if (minPrice != null && maxPrice != null) {
            mPriceButton.setText(String.format("%s - %s", minPrice, maxPrice));
        }
    }

    public void rotateFields() {
        /**
         * if user selected language is arabic, will change left buttons into rights
         * otherwise would be the same like in english
         */
        if (MainApplication.language.equals("ar")) {
            bed.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_right_side_gray_border, null));
            bath.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_right_side_gray_border, null));
            mBath5.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_left_side_gray_border, null));
            mBed5.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_left_side_gray_border, null));
        }
    }

    public void setAdapterList() {
        // Shows the property types from getPropertyTypeList as a horizontal strip;
        // fillParamsWithValues reads the chosen category from MainApplication.selectedCategory.
        ArrayList<PropertyType> list = getPropertyList();
        CategoryListAdapter adapter = new CategoryListAdapter(list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mResultRecycleView.setLayoutManager(linearLayoutManager);
        mResultRecycleView.setItemAnimator(new DefaultItemAnimator());
        mResultRecycleView.setAdapter(adapter);
    }

    public ArrayList<PropertyType> getPropertyList() {
        return getPropertyTypeList();
    }


    public void loadCategories() {
        mFilterPresenter.loadCategories();
    }

    public void sendPriceRangeRequest() {
        // Uses the current mStatus, so callers must set it first; the reply lands in
        // listOfPriceRange.
        mFilterPresenter.getPriceRanges(MainApplication.country, mStatus);
    }

    public ArrayList<String> getPricesFromObjects() {

        // Turns each range's step into display text for the dialog, in list order. Returns an
        // empty list when no ranges have arrived, which choosePrice treats as no prices.
        ArrayList<String> priceList = new ArrayList<>();

        if (mPriceList != null) {
            for (int position = 0; position < mPriceList.size(); position++) {
                String price = mPriceList.get(position).getStep().toString();
                priceList.add(price);
            }
        }
        return priceList;
    }

    private Map<String, String> fillParamsWithValues() {
        // Builds the query map sent to the dashboard. region and page are always present; other
        // keys appear only when chosen. For rent, 2 beds, query "Downtown" and no prices, it gives
        // status=for_rent, beds=2, region=the country, q=Downtown, page=1.
        Map<String, String> filterParams = new HashMap<>();
        if (mStatus != null) {
            filterParams.put("status", mStatus);
        }

        //get category id and put to filter params
        if (MainApplication.selectedCategory != null &&
                !MainApplication.selectedCategory.equals("")) {
            // A null or empty name sends no category_id. A presenter id of 5 is sent as 12; any
            // other id passes through unchanged.
            int categoryId = mFilterPresenter.getCategoryId(MainApplication.selectedCategory);
            filterParams.put("category_id", String.valueOf(
                    categoryId == 5 ? 12 : categoryId));
        }


        if (mNumberOfBeds != null) {
            filterParams.put("beds", mNumberOfBeds.toString());
        }

        if (mNumberOfBaths != null) {
            filterParams.put("bathrooms", mNumberOfBaths.toString());
        }

        filterParams.put("region", MainApplication.country);

        // The query is trimmed, so blank text such as "   " sends no q key.
        if (mAutoCompleteTextView.getText() != null
                && !mAutoCompleteTextView.getText().toString().trim().isEmpty()) {
            filterParams.put("q", mAutoCompleteTextView.getText().toString().trim());
        }

        if (mMinPrice != null && !mMinPrice.isEmpty()) {
            filterParams.put("min_price", mMinPrice);
        }

        if (mMaxPrice != null && !mMaxPrice.isEmpty()) {
            filterParams.put("max_price", mMaxPrice);
        }

        if (mFurnished != null) {
            filterParams.put("furnish", mFurnished);
        }

        // Always requests the first page of results.
        filterParams.put("page", "1");

        return filterParams;
    }


    /**
     *
     * Buttons onClick actions
     */

    @OnClick(R.id.search_button)
    public void showFilterList() {
        // The map travels as a Serializable extra under "filter_map" (HashMap is Serializable).
        // The selection index is reset and this screen finishes, so it is removed from the back
        // stack.
        Intent filterListIntent = new Intent(FilterActivity.this,
                DashboardActivity.class);
        filterListIntent.putExtra("filter_map",
                (Serializable) fillParamsWithValues());
        startActivity(filterListIntent);
        MainApplication.mItemSelected = -1;
        finish();
    }

    @OnClick(R.id.price_button)
    public void choosePrice() {
        ArrayList<String> priceList = getPricesFromObjects();

        // Prices exist only after a status has loaded ranges; without them a toast is shown
        // instead of the dialog.
        if (priceList.size() != 0) {
            Bundle bundle = new Bundle();
            // The dialog reads the step labels from the "prices" argument.
            bundle.putStringArrayList("prices", priceList);
            PriceDialog priceDialog = new PriceDialog();
            priceDialog.setArguments(bundle);
            priceDialog.show(getSupportFragmentManager(), "PriceFragment");
        } else {
            Toast.makeText(FilterActivity.this, "No prices for your region!", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.cancel_button)
    public void goToDiscoverPage() {
        // Clears the selection index as the search path does, then closes without building any
        // filter map.
        MainApplication.mItemSelected = -1;
        FilterActivity.this.finish();
    }

    @OnClick(R.id.basic_details_button)
    public void showBasic() {
        // Shows the basic section, hides the other and highlights the tapped tab;
        // setButtonsToWhite(1) restores the advanced tab's plain look. showAdvancedDetails mirrors
        // this with 2.
        setVisibility(View.VISIBLE, View.GONE);
        mBasicSection.setBackground(getResources().getDrawable(R.drawable.button_green_right_no_shape));
        mBasicSection.setTextColor(getResources().getColor(R.color.white));
        setButtonsToWhite(1);
    }

    @OnClick(R.id.advanced_details_button)
    public void showAdvancedDetails() {
        setVisibility(View.GONE, View.VISIBLE);
        mAdvancedSection.setBackground(getResources().getDrawable(R.drawable.button_green_left_no_shape));
        mAdvancedSection.setTextColor(getResources().getColor(R.color.white));
        setButtonsToWhite(2);
    }

    private void setVisibility(int basic, int advanced) {
        mBasicContent.setVisibility(basic);
        mAdvancedContent.setVisibility(advanced);
    }


    /**
     * Actions related to bed buttons
     */

    @OnClick(R.id.bed1_button)
    public void oneBed() {
        // Each selection handler takes the same three steps: tint the tapped button blue, reset
        // its group by 0-based index, then record the value. The index must match the button's
        // place in makeButtonsWhite's list, or the wrong button keeps white text.
        mBed1.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(0, "bed");
        mNumberOfBeds = 1;
    }

    @OnClick(R.id.bed2_button)
    public void twoBeds() {
        mBed2.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(1, "bed");
        mNumberOfBeds = 2;
    }

    @OnClick(R.id.bed3_button)
    public void threeBeds() {
        mBed3.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(2, "bed");
        mNumberOfBeds = 3;
    }

    @OnClick(R.id.bed4_button)
    public void fourBeds() {
        mBed4.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(3, "bed");
        mNumberOfBeds = 4;
    }

    @OnClick(R.id.bed5_button)
    public void fiveBeds() {
        mBed5.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(4, "bed");
        mNumberOfBeds = 5;
    }


    /**
     * Actions related to bath buttons
     */

    @OnClick(R.id.bath1_button)
    public void oneBath() {
        // Bath handlers repeat the bed pattern: indexes 0 to 4 map to mBath1 to mBath5 and store 1
        // to 5 baths.
        mBath1.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(0, "bath");
        mNumberOfBaths = 1;
    }

    @OnClick(R.id.bath2_button)
    public void twoBaths() {
        mBath2.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(1, "bath");
        mNumberOfBaths = 2;
    }

    @OnClick(R.id.bath3_button)
    public void threeBaths() {
        mBath3.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(2, "bath");
        mNumberOfBaths = 3;
    }

    @OnClick(R.id.bath4_button)
    public void fourBaths() {
        mBath4.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(3, "bath");
        mNumberOfBaths = 4;
    }

    @OnClick(R.id.bath5_button)
    public void fiveBaths() {
        mBath5.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(4, "bath");
        mNumberOfBaths = 5;
    }

    @OnClick(R.id.for_rent_button)
    public void rentButton() {
        mForRentButton.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(0, "status");
        // mStatus is set before the request because sendPriceRangeRequest reads it.
        mStatus = "for_rent";
        sendPriceRangeRequest();
    }

    @OnClick(R.id.for_sale_button)
    public void saleButton() {
        mForSaleButton.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(1, "status");
        mStatus = "for_sale";
        sendPriceRangeRequest();
    }

    @OnClick(R.id.reset_filters_button)
    public void resetFilters() {
        // recreate() rebuilds the activity, returning every selection field to null and rerunning
        // onCreate, which clears the category statics. The text is emptied first so any restored
        // view state carries no query.
        mAutoCompleteTextView.setText("");
        mAutoCompleteTextView.clearFocus();
        recreate();
    }

    @OnClick(R.id.furnished_button)
    public void furnishedButton() {
        mFurnishedButton.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(0, "furnished");
        // The value sent as "furnish" is the button's tag from the layout, not its label.
        mFurnished = mFurnishedButton.getTag().toString();
    }

    @OnClick(R.id.semi_furnished_button)
    public void semiFurnishedButton() {
        mSemiFurnishedButton.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(1, "furnished");
        mFurnished = mSemiFurnishedButton.getTag().toString();
    }

    @OnClick(R.id.un_furnished_button)
    public void unFurnishedButton() {
        mUnfurnishedButton.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        makeButtonsWhite(2, "furnished");
        mFurnished = mUnfurnishedButton.getTag().toString();
    }

    private void setButtonsToWhite(Integer position) {
        // Position 1 means the basic tab was chosen, so the advanced tab is reset; any other value
        // resets the basic tab.
        if (position == 1) {
            mAdvancedSection.setBackground(getResources().getDrawable(R.drawable.button_left_no_shape));
            mAdvancedSection.setTextColor(getResources().getColor(R.color.black));
        } else {
            mBasicSection.setBackground(getResources().getDrawable(R.drawable.button_right_no_shape));
            mBasicSection.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Resets one button group around the chosen one. type picks the group ("status", "bed", "bath"
     * or "furnished"); any other type leaves the list empty and nothing changes. Every other
     * button is tinted white with black text, and the one at skipPosition keeps its blue tint and
     * gets white text. For example, (1, "bed") whitens mBed1, mBed3, mBed4 and mBed5 and gives
     * mBed2 white text.
     */
    public void makeButtonsWhite(Integer skipPosition, String type) {
        List<Button> statusList, bedList, bathList, furnished;
        List<Button> buttonTypeList = new ArrayList<>();

        statusList = new ArrayList<>(Arrays.asList(mForRentButton, mForSaleButton));

        bedList = new ArrayList<>(Arrays.asList(mBed1, mBed2, mBed3, mBed4, mBed5));

        bathList = new ArrayList<>(Arrays.asList(mBath1, mBath2, mBath3, mBath4, mBath5));

        furnished = new ArrayList<>(Arrays.asList(mFurnishedButton, mSemiFurnishedButton, mUnfurnishedButton));


        if (type.equals("status")) {
            buttonTypeList = statusList;
        } else if (type.equals("bed")) {
            buttonTypeList = bedList;
        } else if (type.equals("bath")) {
            buttonTypeList = bathList;
        } else if (type.equals("furnished")) {
            buttonTypeList = furnished;
        }

        for (int index = 0; index < buttonTypeList.size(); index++) {
            // A skipPosition outside the group's range whitens every button in it.
            if (index != skipPosition) {
                buttonTypeList.get(index).getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                buttonTypeList.get(index).setTextColor(getResources().getColor(R.color.black));
            } else {
                buttonTypeList.get(skipPosition).setTextColor(getResources().getColor(R.color.white));
            }
        }
    }
}
