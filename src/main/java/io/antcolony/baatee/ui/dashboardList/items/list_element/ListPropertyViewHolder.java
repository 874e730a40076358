/*
 * Caches the views of one property row: location, price, status button, main image, and the two
 * star icons that take turns showing the unselected and selected favorite state. The location text
 * is looked up under the property_type id.
 */
package io.antcolony.baatee.ui.dashboardList.items.list_element;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder;

import io.antcolony.baatee.R;

/**
 * File Name: ListPropertyViewHolder
 */

class ListPropertyViewHolder extends ViewHolder {

    final TextView location;
    final TextView price;
    final Button status;
    final ImageView propertyImage;
    final ImageView starIcon;
    final ImageView fullStarIcon;

    ListPropertyViewHolder(final View itemView) {
        super(itemView);
        location = itemView.findViewById(R.id.property_type);
        price = itemView.findViewById(R.id.price);
        propertyImage = itemView.findViewById(R.id.property_image);
        starIcon = itemView.findViewById(R.id.star_icon);
        fullStarIcon = itemView.findViewById(R.id.full_star_icon);
        status = itemView.findViewById(R.id.status);
    }

}
