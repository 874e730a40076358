package io.antcolony.baatee.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One named list of properties: a dashboard section, or one page of /api/properties and
 * /api/getFavorite results (where the name may be absent).
 */
public class HomeCategoryObject {

    private String name;
    @SerializedName("data")
    private List<Property> dataItems;

    public String getName() {
        return name;
    }

    public List<Property> getDataItems() {
        return dataItems;
    }
}
