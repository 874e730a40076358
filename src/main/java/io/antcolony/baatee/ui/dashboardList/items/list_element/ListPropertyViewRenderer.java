/*
 * Binds ListPropertyModel rows: location, price with the app's currency, a status button coloured
 * by status, the first image, the favorite star, and a click that opens the property's details.
 * First binds and payload rebinds both go through bindInner, which sets every listener again so a
 * recycled holder acts on its current model. A star tap updates the model first, then passes the
 * property's api id to the FavoriteListMvpView given at construction, then redraws both star icons
 * from the model's flag.
 */
package io.antcolony.baatee.ui.dashboardList.items.list_element;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer;
import com.squareup.picasso.Picasso;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.remote.BaateeService;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoriteListMvpView;
import io.antcolony.baatee.ui.propertyDetails.PropertyDetailsActivity;

import java.util.List;

/**
 * File Name: ListPropertyViewRenderer
 */

public class ListPropertyViewRenderer extends ViewRenderer<ListPropertyModel, ListPropertyViewHolder> {

    private final static String TAG = ListPropertyViewRenderer.class.getSimpleName();
    private final int mLayoutID;
    /**
     * Receives every star toggle; the renderer only reports the change through setFavorites.
     */
    private FavoriteListMvpView mFavoriteListMvpView;

    public interface Listener {

        void onListItemClicked(final ListPropertyModel model, boolean isSelected);
    }

    public ListPropertyViewRenderer(final int layoutID, FavoriteListMvpView favoriteListMvpView) {
        super(ListPropertyModel.class);
        mLayoutID = layoutID;
        mFavoriteListMvpView = favoriteListMvpView;
    }

    @Override
    public void bindView(@NonNull final ListPropertyModel model, @NonNull final ListPropertyViewHolder holder) {
        bindInner(model, holder);
    }

    @Override
    public void rebindView(@NonNull final ListPropertyModel model, @NonNull final ListPropertyViewHolder holder, @NonNull final List<Object> payloads) {
        // Payloads are ignored, so a partial rebind redraws the whole row exactly like a full
        // bind.
        bindInner(model, holder);
    }

    private void bindInner(@NonNull final ListPropertyModel model, @NonNull final ListPropertyViewHolder holder) {
        holder.location.setText(model.getLocation());
        holder.price.setText(String.format("%s %s", MainApplication.countryCurrency(), model.getPrice()));
        holder.starIcon.setOnClickListener(view -> {
            // The flag is set before the view is told, so setStarIcon reads the new state and the
            // hollow star hides at once.
            model.setIsStarSelected(true);
            mFavoriteListMvpView.setFavorites(true, model.getApiID());
            setStarIcon(model, holder);
        });
        holder.fullStarIcon.setOnClickListener(view -> {
            model.setIsStarSelected(false);
            mFavoriteListMvpView.setFavorites(false, model.getApiID());
            setStarIcon(model, holder);
        });
        // Runs on every bind because the holder may still show the previous row's star state.
        setStarIcon(model, holder);
        holder.status.setText(model.getStatus());
        setButtonBackgroundColor(model, holder);
        loadImage(model, holder);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PropertyDetailsActivity.class);
            // The details screen receives the api id, not mID, under property_id.
            intent.putExtra("property_id", model.getApiID());
            // Only an exact DashboardActivity starts the screen for a result, with request code 2.
            // A subclass or any other context starts it plainly.
            if (getContext().getClass().equals(DashboardActivity.class)) {
                ((DashboardActivity) getContext()).startActivityForResult(intent, 2);
            } else {
                getContext().startActivity(intent);
            }
        });
    }

    private void loadImage(@NonNull final ListPropertyModel model, @NonNull final ListPropertyViewHolder holder) {
        // Its earlier load cancelled and cleared first, so a recycled row doesn't get the previous
        // property's picture while loading or when there are no images.
        Picasso.get().cancelRequest(holder.propertyImage);
        holder.propertyImage.setImageDrawable(null);
        if (!model.getImages().isEmpty()) {
            Picasso.get()
                    .load(BaateeService.ENDPOINT + model.getImages().get(0).getPath())
                    .into(holder.propertyImage);
        }
    }

    private void setButtonBackgroundColor(@NonNull final ListPropertyModel model, @NonNull final ListPropertyViewHolder holder) {
        // getStatus() is localized, so the Arabic "for sale" label counts as well
        String status = model.getStatus();
        if (status.equals("For sale") || status.equals("للبيع")) {
            holder.status.setBackground(getContext().getDrawable(R.drawable.button_background_for_sale));
        } else {
            holder.status.setBackground(getContext().getDrawable(R.drawable.button_background_for_rent));
        }
    }

    private void setStarIcon(@NonNull final ListPropertyModel model, @NonNull final ListPropertyViewHolder holder) {
        // Selected shows the full star and hides the hollow one, and unselected is the reverse, so
        // exactly one star is visible.
        if (model.getIsStarSelected()) {
            starVisibility(holder, View.GONE, View.VISIBLE);
        } else {
            starVisibility(holder, View.VISIBLE, View.GONE);
        }
    }

    private void starVisibility(@NonNull final ListPropertyViewHolder holder, int starIcon, int fullStarIcon) {
        holder.starIcon.setVisibility(starIcon);
        holder.fullStarIcon.setVisibility(fullStarIcon);
    }

    @Override
    @NonNull
    public ListPropertyViewHolder createViewHolder(@Nullable final ViewGroup parent) {

        return new ListPropertyViewHolder(
                inflate(mLayoutID, parent));
    }

    @Override
    public int createViewStateID(@NonNull final ListPropertyModel model) {
        // mID becomes the id under which the library saves and restores this row's view state.
        return model.getID();
    }
}
