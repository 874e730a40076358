/*
 * Draws a RecyclerViewModel as a horizontally scrolling list inside the dashboard. The library
 * inflates the holder from the item layout, gives it the horizontal LinearLayoutManager below and
 * renders the model's items into it. Scroll state is saved per model id, so a section keeps its
 * position when it is recycled or reloaded.
 */
package io.antcolony.baatee.ui.dashboardList.items.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vivchar.rendererrecyclerviewadapter.CompositeViewRenderer;
import com.github.vivchar.rendererrecyclerviewadapter.ViewState;

import io.antcolony.baatee.R;

/**
 * File Name: RecyclerViewRenderer
 */

public class RecyclerViewRenderer extends CompositeViewRenderer<RecyclerViewModel, RecyclerViewHolder> {

    public RecyclerViewRenderer() {
        super(RecyclerViewModel.class);
    }

    @NonNull
    @Override
    public RecyclerViewHolder createCompositeViewHolder(@Nullable final ViewGroup parent) {
        return new RecyclerViewHolder(inflate(R.layout.item_horizontal_list, parent));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // reverseLayout false keeps the items in adapter order.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public int createViewStateID(@NonNull final RecyclerViewModel model) {
        // Two sections with the same id would share one saved state, so section ids must be
        // distinct.
        return model.getID();
    }

    @Override
    public ViewState createViewState(@NonNull final RecyclerViewHolder holder) {
        return new RecyclerViewState(holder);
    }
}
