/*
 * RecyclerView adapter that shows properties as cards with a price, an address, the first image, a
 * sale or rent badge and a pair of favorite stars. Tapping the outline or filled star flips the
 * item's isFavorite flag, swaps which star is shown and reports the change to the
 * FavoriteListMvpView. Tapping the card opens PropertyDetailsActivity for that property with a
 * "recommended" extra. The context is captured in onCreateViewHolder and used while binding, which
 * RecyclerView always calls after at least one holder has been created.
 */
package io.antcolony.baatee.ui.propertyDetails;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.data.remote.BaateeService;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoriteListMvpView;

import java.util.List;

public class RecommendedListAdapter extends RecyclerView.Adapter<RecommendedListAdapter.ViewHolder> {

    private int listItemLayout;
    private List<Property> itemList;

    private boolean savedList;

    private Context context;

    private FavoriteListMvpView mFavoriteListMvpView;

    public RecommendedListAdapter(int layoutId, List<Property> itemList, boolean savedList, FavoriteListMvpView favoriteListMvpView) {
        listItemLayout = layoutId;
        this.itemList = itemList;
        this.savedList = savedList;
        mFavoriteListMvpView = favoriteListMvpView;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be built before any data arrives.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public RecommendedListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(listItemLayout, parent, false);
        // Kept for setButtonBackgroundColor and the card click, which both need a Context for
        // resources and for starting the activity.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendedListAdapter.ViewHolder holder, final int position) {

        // The status must be non-null, because equals is called on it inside
        // setButtonBackgroundColor.
        setButtonBackgroundColor(holder, itemList.get(position).getStatus());

        holder.price.setText(itemList.get(position).getPricePerUnit());


        // Cancelling its earlier load and clearing first stops a recycled holder from showing the
        // previous property's picture while this one loads, or when this property has no images.
        Picasso.get().cancelRequest(holder.propertyImage);
        holder.propertyImage.setImageDrawable(null);
        if (!itemList.get(position).getImages().isEmpty()) {
            Picasso.get().load(BaateeService.ENDPOINT + itemList.get(position).getImages().get(0).getPath()).into(holder.propertyImage);
        }

        // Exactly one of the two stars is visible at any time: the outline star for a property
        // that is not a favorite, the filled star for one that is.
        if (itemList.get(position).getIsFavorite()) {
            starVisibility(holder, View.GONE, View.VISIBLE);
        } else {
            starVisibility(holder, View.VISIBLE, View.GONE);
        }

        // The listeners are replaced on every bind and act on the position passed to the latest
        // bind. The local flag and the icons change right away, before the view handles
        // setFavorites.
        holder.starIcon.setOnClickListener(v -> {
            itemList.get(position).setIsFavorite(true);
            starVisibility(holder, View.GONE, View.VISIBLE);

            mFavoriteListMvpView.setFavorites(true, itemList.get(position).getId());
        });

        holder.fullStarIcon.setOnClickListener(v -> {
            itemList.get(position).setIsFavorite(false);

            starVisibility(holder, View.VISIBLE, View.GONE);

            mFavoriteListMvpView.setFavorites(false, itemList.get(position).getId());
        });

        holder.location.setText(itemList.get(position).getAddress());

        // This replaces the no-op listener set in the ViewHolder constructor. "property_id" and
        // "recommended" are the keys the receiving activity has to read.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, PropertyDetailsActivity.class);
            intent.putExtra("property_id", itemList.get(position).getId());
            intent.putExtra("recommended", "yes");
            context.startActivity(intent);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView location, price;
        public final ImageView propertyImage;
        public final ImageView starIcon;
        public final ImageView fullStarIcon;

        public final Button status;

        public ViewHolder(View itemView) {

            super(itemView);

            // Puts a placeholder listener on the card; onBindViewHolder always overrides it with
            // the one that opens the details screen.
            itemView.setOnClickListener(this);

            location = itemView.findViewById(R.id.property_type);
            price = itemView.findViewById(R.id.price);
            propertyImage = itemView.findViewById(R.id.property_image);
            starIcon = itemView.findViewById(R.id.star_icon);
            fullStarIcon = itemView.findViewById(R.id.full_star_icon);
            status = itemView.findViewById(R.id.status);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * The first value applies to the outline star and the second to the filled star; callers
     * always pass one VISIBLE and one GONE.
     */
    private void starVisibility(RecommendedListAdapter.ViewHolder holder, int starVisibility, int fullStarVisibility) {

        holder.starIcon.setVisibility(starVisibility);
        holder.fullStarIcon.setVisibility(fullStarVisibility);
    }

    private void setButtonBackgroundColor(RecommendedListAdapter.ViewHolder holder, String status) {

        Button button = holder.status;

        // The comparison is exact and case-sensitive: "For sale" gets the sale badge, while any
        // other value, such as "for sale" or "For rent", gets the rent badge.
        if (status.equals("For sale")) {

            button.setBackground(context.getDrawable(R.drawable.button_background_for_sale));
            button.setText(context.getString(R.string.for_sale));
        } else {
            button.setBackground(context.getDrawable(R.drawable.button_background_for_rent));
            button.setText(context.getString(R.string.for_rent));
        }
    }
}
