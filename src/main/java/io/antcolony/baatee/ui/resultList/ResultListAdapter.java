/*
 * Binds a list of Property objects to RecyclerView rows that show an image, status badge, title,
 * beds, area, price and address, with star icons to toggle favorites and an optional delete
 * button. The row layout is passed in, and reverseFavorite flips which star shows for a property's
 * favorite flag. Star clicks update the item and the icons locally, then report the change to
 * FavoriteListMvpView. A row click opens PropertyDetailsActivity, and the delete button calls
 * ProfileActivity.loadDeleteDialog with the property id.
 */
package io.antcolony.baatee.ui.resultList;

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

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.data.remote.BaateeService;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoriteListMvpView;
import io.antcolony.baatee.ui.profile.ProfileActivity;
import io.antcolony.baatee.ui.propertyDetails.PropertyDetailsActivity;

import java.util.List;

public class ResultListAdapter extends RecyclerView.Adapter<ResultListAdapter.ViewHolder> {

    private List<Property> itemList;
    private int listItemLayout;
    private FavoriteListMvpView mFavoriteListMvpView;
    /**
     * When true, every row shows its delete button, and that visibility also makes a row click
     * open details in edit mode.
     */
    private boolean showDeleteButton;
    /**
     * Inverts the mapping from isFavorite to stars. When false, a favorite shows the full star;
     * when true, a favorite shows the empty star.
     */
    private boolean reverseFavorite = false;

    public ResultListAdapter(int listItemLayout, List<Property> itemList, boolean showDeleteButton, FavoriteListMvpView favoriteListMvpView, boolean reverseFavorite) {
        this.listItemLayout = listItemLayout;
        this.itemList = itemList;
        this.showDeleteButton = showDeleteButton;
        this.mFavoriteListMvpView = favoriteListMvpView;
        this.reverseFavorite = reverseFavorite;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (itemList == null) ? 0 : itemList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The given layout must contain every id that ViewHolder looks up; a missing one leaves
        // that field null.
        View view = LayoutInflater.from(parent.getContext()).inflate(listItemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Every bind resets all row views and listeners, because holders are reused for other
        // positions.
        loadPropertyImage(position, holder.propertyImage);
        showDeleteButton(holder, position);
        setButtonBackgroundColor(holder, itemList.get(position).getStatus());
        loadPropertyTitle(position, holder.propertyName);
        holder.numberOfBeds.setText(itemList.get(position).getBeds());
        // Shown as the area followed by " m2", for example "120 m2".
        holder.sizeOfProperty.setText(String.format("%s m2", itemList.get(position).getArea()));
        // Formats as the currency, a space, the price per unit and a trailing space.
        holder.priceOfProperty.setText(String.format("%s %s ", MainApplication.countryCurrency(), itemList.get(position).getPricePerUnit()));
        holder.locationOfProperty.setText(itemList.get(position).getAddress());

        setFavoriteProperty(holder, position);

        // Tapping the empty star stores !reverseFavorite, so the next bind through
        // setFavoriteProperty still shows the full star. The view is always told true here and
        // false for the full star.
        holder.starIcon.setOnClickListener(view -> {
            itemList.get(position).setIsFavorite(!reverseFavorite);
            starVisibility(holder, View.GONE, View.VISIBLE);
            mFavoriteListMvpView.setFavorites(true,itemList.get(position).getId());

        });
        holder.fullStarIcon.setOnClickListener(view -> {
            itemList.get(position).setIsFavorite(reverseFavorite);
            starVisibility(holder, View.VISIBLE, View.GONE);
            mFavoriteListMvpView.setFavorites(false, itemList.get(position).getId());

        });




        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(holder.context, PropertyDetailsActivity.class);
            intent.putExtra("property_id", itemList.get(position).getId());

            // The delete button's visibility, set earlier in this bind by showDeleteButton,
            // decides whether details opens in edit mode.
            if (holder.delete.getVisibility() == View.VISIBLE) {
                intent.putExtra("edit_property", "edit_property");
            }
            // Only a context that is exactly ProfileActivity starts details for a result with
            // request code 2, so the result returns to that activity; other contexts start it
            // normally.
            if (holder.context.getClass().equals(ProfileActivity.class)) {
                ((ProfileActivity)holder.context).startActivityForResult(intent , 2);
            } else {
                holder.context.startActivity(intent);
            }
        });

    }

    private void loadPropertyTitle(int position, TextView propertyName) {
        // Falls back to the alternate title when the title is null, empty or only whitespace.
        if (itemList.get(position).getTitle() != null && !itemList.get(position).getTitle().trim().isEmpty()){
            propertyName.setText(itemList.get(position).getTitle());
        } else {
            propertyName.setText(itemList.get(position).getAlternateTitle());
        }
    }

    private void loadPropertyImage(int position, ImageView target) {
        // Cancels its earlier load and clears the image first so a recycled holder does not show
        // the previous item's picture while loading, or when the item has no images. Only the
        // first image is loaded.
        Picasso.get().cancelRequest(target);
        target.setImageDrawable(null);
        if (!itemList.get(position).getImages().isEmpty()) {
            // The URL is the service endpoint with the first image's path appended.
            Picasso.get().load(BaateeService.ENDPOINT + itemList.get(position).getImages().get(0).getPath()).into(target);
        }
    }

    private void setFavoriteProperty(ViewHolder holder, int position) {
        // Example: with isFavorite true and reverseFavorite false, the empty star is hidden and
        // the full star is shown.
        if (!itemList.get(position).getIsFavorite()) {
            if (reverseFavorite) {
                starVisibility(holder, View.GONE, View.VISIBLE);
            } else {
                starVisibility(holder, View.VISIBLE, View.GONE);
            }
        } else {
            if (reverseFavorite) {
                starVisibility(holder, View.VISIBLE, View.GONE);
            } else {
                starVisibility(holder, View.GONE, View.VISIBLE);
            }
        }
    }

    private void starVisibility(ViewHolder holder, int starVisibility, int fullStarVisibility) {
        holder.starIcon.setVisibility(starVisibility);
        holder.fullStarIcon.setVisibility(fullStarVisibility);
    }

    private void showDeleteButton(ViewHolder holder, int position) {
        Button delete = holder.delete;
        if (showDeleteButton) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);

        }

        // The listener casts the row's context to ProfileActivity, so tapping delete works only
        // when the list is shown in that activity. It is attached even when the button is hidden.
        holder.delete.setOnClickListener(view -> ((ProfileActivity)holder.context).loadDeleteDialog(itemList.get(position).getId()));

    }

    private void setButtonBackgroundColor(ViewHolder holder, String status) {
        // Any status other than exactly "For sale" gets the for-rent badge, and a null status
        // throws. The tag records which badge is shown.
        if (status.equals("For sale")) {
            holder.status.setBackground(holder.context.getDrawable(R.drawable.button_background_for_sale));
            holder.status.setText(holder.context.getString(R.string.for_sale));
            holder.status.setTag("for_sale");
        } else {
            holder.status.setBackground(holder.context.getDrawable(R.drawable.button_background_for_rent));
            holder.status.setText(holder.context.getString(R.string.for_rent));
            holder.status.setTag("for_rent");
        }
    }



    /**
     * Looks up all row views once per inflated row and keeps the row's context for starting
     * activities and loading resources.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView propertyImage, starIcon, fullStarIcon;
        public Button status, delete;
        public TextView propertyName, numberOfBeds, sizeOfProperty, priceOfProperty, locationOfProperty;
        public Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            // onBindViewHolder later replaces this listener with its own row-click listener.
            itemView.setOnClickListener(this);
            propertyImage = itemView.findViewById(R.id.property_image);
            status = itemView.findViewById(R.id.status);
            starIcon = itemView.findViewById(R.id.star_icon);
            fullStarIcon = itemView.findViewById(R.id.full_star_icon);
            propertyName = itemView.findViewById(R.id.name);
            numberOfBeds = itemView.findViewById(R.id.number_of_beds);
            sizeOfProperty = itemView.findViewById(R.id.size);
            priceOfProperty = itemView.findViewById(R.id.price);
            locationOfProperty = itemView.findViewById(R.id.location);
            delete = itemView.findViewById(R.id.delete_button);

            context = itemView.getContext();
        }

        @Override
        public void onClick(View view) {
        }

    }


}
