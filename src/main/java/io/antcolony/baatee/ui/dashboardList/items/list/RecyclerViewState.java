/*
 * Serializable saved state for a nested-list row. Saving and restoring are both left to
 * CompositeViewState, and the restore override adds nothing beyond the superclass call.
 */
package io.antcolony.baatee.ui.dashboardList.items.list;

import androidx.annotation.NonNull;

import com.github.vivchar.rendererrecyclerviewadapter.CompositeViewHolder;
import com.github.vivchar.rendererrecyclerviewadapter.CompositeViewState;

import java.io.Serializable;

/**
 * File Name: RecyclerViewState
 */

public class RecyclerViewState extends CompositeViewState<RecyclerViewHolder> implements Serializable {

    RecyclerViewState(@NonNull CompositeViewHolder holder) {
        super(holder);
    }

    @Override
    public void restore(@NonNull RecyclerViewHolder holder) {
        super.restore(holder);
    }
}
