/*
 * Holder for a row that nests its own list, giving the library's CompositeViewHolder the inner
 * RecyclerView found under the recycler_view id.
 */
package io.antcolony.baatee.ui.dashboardList.items.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vivchar.rendererrecyclerviewadapter.CompositeViewHolder;

import io.antcolony.baatee.R;

/**
 * File Name: RecyclerViewHolder
 */

class RecyclerViewHolder extends CompositeViewHolder {

    RecyclerViewHolder(final View itemView) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.recycler_view);
    }

}
