/*
 * Compares section list models by id and by their items' own equals. The diff callback matches
 * sections by id, so a section is redrawn only when one of its items changed. hashCode uses the id
 * alone, which stays consistent with equals because equal models share an id.
 */
package io.antcolony.baatee.ui.dashboardList.items.list;

import com.github.vivchar.rendererrecyclerviewadapter.CompositeViewModel;
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;

import java.util.List;

/**
 * A dashboard section's properties, shown by RecyclerViewRenderer as a horizontal list; the id
 * keys the list's saved scroll state.
 */
public class RecyclerViewModel implements CompositeViewModel {

    private final int mID;
    private final List<ViewModel> mItems;

    public RecyclerViewModel(int id, List<ViewModel> items) {
        mID = id;
        // The list is stored as given, without a copy, so later changes to it show through
        // getItems and equals.
        mItems = items;
    }

    public int getID() {
        return mID;
    }

    @Override
    public List<ViewModel> getItems() {
        return mItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecyclerViewModel model = (RecyclerViewModel) o;
        return mID == model.mID && mItems.equals(model.mItems);
    }

    @Override
    public int hashCode() {
        return mID;
    }
}
