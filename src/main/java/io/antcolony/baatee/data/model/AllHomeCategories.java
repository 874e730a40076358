package io.antcolony.baatee.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of /api/dashboard: the sections of the home list for one region, each named by its
 * English section name ("Featured", "Near you", "Villa", ...).
 */
public class AllHomeCategories {

    private List<HomeCategoryObject> data;

    /**
     * The properties of the section with this name; a section the reply lacks gives an empty list.
     */
    public List<Property> getCategoryInRegion(String name) {
        if (data != null) {
            for (HomeCategoryObject category : data) {
                if (name.equals(category.getName()) && category.getDataItems() != null)
                    return category.getDataItems();
            }
        }
        return new ArrayList<>();
    }
}
