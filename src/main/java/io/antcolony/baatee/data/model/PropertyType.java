package io.antcolony.baatee.data.model;

import android.graphics.drawable.Drawable;

/**
 * A category button of the category pickers: its icon and localized name.
 */
public class PropertyType {

    private final Drawable mPropertyImage;
    private final String mPropertyTypeName;

    public PropertyType(Drawable propertyImage, String propertyTypeName) {
        mPropertyImage = propertyImage;
        mPropertyTypeName = propertyTypeName;
    }

    public Drawable getPropertyImage() {
        return mPropertyImage;
    }

    public String getPropertyTypeName() {
        return mPropertyTypeName;
    }
}
