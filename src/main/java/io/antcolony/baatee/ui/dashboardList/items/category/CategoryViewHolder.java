/*
 * Holds one category row's view and caches its title TextView once at creation, so binding doesn't
 * search the layout again.
 */
package io.antcolony.baatee.ui.dashboardList.items.category;

import android.view.View;
import android.widget.TextView;

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder;

import io.antcolony.baatee.R;

/**
 * File Name: CategoryViewHolder
 */

class CategoryViewHolder extends ViewHolder {

    final TextView mName;

    CategoryViewHolder(final View itemView) {
        super(itemView);
        mName = itemView.findViewById(R.id.title);
    }
}
