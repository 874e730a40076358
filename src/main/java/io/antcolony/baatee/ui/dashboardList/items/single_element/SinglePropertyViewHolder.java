/*
 * Caches the child views of one property row so the renderer can bind data without repeated
 * lookups. It keeps both the empty and the full star icon so the renderer can show exactly one of
 * them.
 */
package io.antcolony.baatee.ui.dashboardList.items.single_element;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder;

import io.antcolony.baatee.R;

public class SinglePropertyViewHolder extends ViewHolder {

    public final TextView name;
    public final TextView numberOfBeds;
    public final TextView size;
    public final TextView price;
    public final TextView location;
    public final ImageView propertyImage;
    public final Button status;
    public final ImageView starIcon;
    public final ImageView fullStarIcon;
    public final ImageView bedIcon;

    public SinglePropertyViewHolder(View itemView) {

        super(itemView);

        // Each id must exist in the inflated row layout; a missing one leaves its field null, and
        // binding that field would then fail.
        this.name = itemView.findViewById(R.id.name);
        this.numberOfBeds = itemView.findViewById(R.id.number_of_beds);
        this.size = itemView.findViewById(R.id.size);
        this.price = itemView.findViewById(R.id.price);
        this.location = itemView.findViewById(R.id.location);
        this.propertyImage = itemView.findViewById(R.id.property_image);
        this.status = itemView.findViewById(R.id.status);
        this.starIcon = itemView.findViewById(R.id.star_icon);
        this.fullStarIcon = itemView.findViewById(R.id.full_star_icon);
        this.bedIcon = itemView.findViewById(R.id.bed_icon);

    }


}
