package io.antcolony.baatee.ui.dashboardList.items;

import com.github.vivchar.rendererrecyclerviewadapter.DiffCallback;
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;

import io.antcolony.baatee.ui.dashboardList.items.category.CategoryModel;
import io.antcolony.baatee.ui.dashboardList.items.list.RecyclerViewModel;

/**
 * Matches headers by name and section lists by id, so a reload updates them in place; any other
 * item is the same item only when equal.
 */
public class ItemsDiffCallback extends DiffCallback<ViewModel> {

    @Override
    public boolean areItemsTheSame(ViewModel oldItem, ViewModel newItem) {
        if (oldItem instanceof CategoryModel && newItem instanceof CategoryModel) {
            return ((CategoryModel) oldItem).getName().equals(((CategoryModel) newItem).getName());
        }
        if (oldItem instanceof RecyclerViewModel && newItem instanceof RecyclerViewModel) {
            return ((RecyclerViewModel) oldItem).getID() == ((RecyclerViewModel) newItem).getID();
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(ViewModel oldItem, ViewModel newItem) {
        return oldItem.equals(newItem);
    }
}
