/*
 * Row data for one property in the dashboard list, handed to the renderer adapter as a ViewModel.
 * Every field except the id and the star flag is final, and only the star flag has a setter, which
 * the renderer calls when a star is tapped. getStatus returns a localized label when the app
 * language is Arabic. equals decides row identity from the descriptive text fields alone.
 */
package io.antcolony.baatee.ui.dashboardList.items.single_element;

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.model.Image;

import java.util.List;

public class SinglePropertyModel implements ViewModel {

    private Integer mApiID;
    private final String mName;
    private final String mBedsNumber;
    private final String mSize;
    private final String mPrice;
    private final String mLocation;
    private final String mStatus;
    private final List<Image> mImages;
    private boolean mIsStarSelected;

    public SinglePropertyModel(Integer apiID, String name, String bedsNumber, String size, String price,
                               String location, String status, List<Image> images, boolean isSelected) {

        this.mApiID = apiID;
        this.mName = name;
        this.mBedsNumber = bedsNumber;
        this.mSize = size;
        this.mPrice = price;
        this.mLocation = location;
        this.mStatus = status;
        this.mImages = images;

        mIsStarSelected = isSelected;
    }


    /**
     * Unboxes mApiID, so the id passed to the constructor must not be null.
     */
    int getApiID() {
        return mApiID;
    }

    public String getName() {
        return mName;
    }

    String getBedsNumber() {
        return mBedsNumber;
    }

    public String getSize() {
        return mSize;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getStatus() {

        // When the app language is "ar", "For sale" maps to one fixed Arabic label and any other
        // status maps to a second one; other languages return mStatus as given.
        if (MainApplication.language.equals("ar")) {
            if (this.mStatus.equals("For sale")) {
                return "للبيع";
            } else {
                return "للإيجار";
            }

        }
        return mStatus;
    }

    List<Image> getImages() {
        return mImages;
    }


    Boolean getIsStarSelected() {
        return mIsStarSelected;
    }

    void setIsStarSelected(Boolean isSelected) {
        this.mIsStarSelected = isSelected;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            SinglePropertyModel model = (SinglePropertyModel) o;

            // Compares name, bed count, size, price and location, in that order; id, status,
            // images and star state are ignored, and this object's compared fields must be
            // non-null.
            if (!mName.equals(model.mName)) {
                return false;
            } else if (!mBedsNumber.equals(model.mBedsNumber)) {
                return false;
            } else if (!mSize.equals(model.mSize)) {
                return false;
            } else if (!mPrice.equals(model.mPrice)) {
                return false;
            } else return mLocation.equals(model.mLocation);

        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // For example, a property named Villa prints as SinglePropertyModel{Villa}.
        return this.getClass().getSimpleName() + "{" + this.mName + "}";
    }
}
