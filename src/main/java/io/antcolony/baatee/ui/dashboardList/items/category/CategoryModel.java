/*
 * Compares dashboard headers by value: equal only when both id and name match. The hash mixes
 * both, so a name hash h and id 3 give 31*h+3.
 */
package io.antcolony.baatee.ui.dashboardList.items.category;

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;

/**
 * Header of a dashboard section: its shown name and the category id that show-more opens.
 */
public class CategoryModel implements ViewModel {

    private final String mName;
    private final int mID;

    public CategoryModel(String name, int id) {
        mName = name;
        mID = id;
    }

    public String getName() {
        return mName;
    }

    public int getID() {
        return mID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CategoryModel model = (CategoryModel) o;
        // mName must not be null, because equals and hashCode call methods on it.
        return mID == model.mID && mName.equals(model.mName);
    }

    @Override
    public int hashCode() {
        return 31 * mName.hashCode() + mID;
    }
}
