/*
 * Row model for one property in the list, carrying location, price, status, images and the star
 * flag that the renderer reads and flips. It keeps two ids: mID keys the row's saved view state,
 * and mApiID is the id passed to favorite toggles and to the details screen. getStatus translates
 * the stored English status when the language is Arabic, and equals compares only the displayed
 * fields plus the star flag.
 */
package io.antcolony.baatee.ui.dashboardList.items.list_element;

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.model.Image;

import java.util.List;

public class ListPropertyModel implements ViewModel {

    private Integer mID;
    private Integer mApiID;
    private final String mLocation;
    private final String mPrice;
    private final String mStatus;
    private final List<Image> mImages;
    private Boolean mIsStarSelected;


    public ListPropertyModel(Integer id, Integer apiId, String location, String price, String status,
                             List<Image> images, Boolean isStarSelected) {
        this.mID = id;
        this.mApiID = apiId;
        this.mLocation = location;
        this.mPrice = price;
        this.mStatus = status;
        this.mImages = images;
        this.mIsStarSelected = isStarSelected;
    }

    Integer getID() {
        return mID;
    }

    Integer getApiID() {
        return mApiID;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getPrice() {
        return mPrice;
    }

    /**
     * With language "ar", any status other than "For sale" maps to the rent label. Other languages
     * get the stored text unchanged.
     */
    public String getStatus() {
        if (MainApplication.language.equals("ar")) {
            if (mStatus.equals("For sale")) {
                return "للبيع";
            } else {
                return "للإيجار";
            }
        } else {
            return mStatus;
        }
    }

    List<Image> getImages() {
        return mImages;
    }

    Boolean getIsStarSelected() {
        return mIsStarSelected;
    }

    void setIsStarSelected(Boolean isStarSelected) {
        mIsStarSelected = isStarSelected;
    }

    /**
     * Ids and images are left out, so two properties with the same location, price, status and
     * star state count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListPropertyModel model = (ListPropertyModel) o;
        if (!mLocation.equals(model.mLocation)) return false;
        if (!mPrice.equals(model.mPrice)) return false;
        if (!mStatus.equals(model.mStatus)) return false;
        return mIsStarSelected.equals(model.mIsStarSelected);
    }

    @Override
    public String toString() {
        return this.mLocation;
    }
}
