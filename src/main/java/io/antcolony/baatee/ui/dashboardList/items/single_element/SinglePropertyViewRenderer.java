/*
 * Binds SinglePropertyModel rows into SinglePropertyViewHolder views for the renderer adapter.
 * bindView fills the text fields and wires the two star icons so that a tap updates the model,
 * reports the change to the favorites view and swaps which star is visible. It then loads the
 * first photo and makes a tap on the whole row open the property's details. The favorites view
 * given at construction receives every star change.
 */
package io.antcolony.baatee.ui.dashboardList.items.single_element;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer;
import com.squareup.picasso.Picasso;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.remote.BaateeService;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoriteListMvpView;
import io.antcolony.baatee.ui.propertyDetails.PropertyDetailsActivity;

public class SinglePropertyViewRenderer extends ViewRenderer<SinglePropertyModel, SinglePropertyViewHolder> {

    public interface Listener {
        void onSingleItemClicked(SinglePropertyModel data);
    }

    private FavoriteListMvpView mFavoriteListMvpView;

    public SinglePropertyViewRenderer(FavoriteListMvpView favoriteListMvpView) {
        // Registers SinglePropertyModel as the model type this renderer handles.
        super(SinglePropertyModel.class);
        this.mFavoriteListMvpView = favoriteListMvpView;
    }

    @Override
    public void bindView(SinglePropertyModel model, SinglePropertyViewHolder holder) {

        holder.name.setText(model.getName());
        holder.numberOfBeds.setText(model.getBedsNumber());
        // Size gets a fixed suffix, so "120" becomes "120 m2"; price is prefixed by the app's
        // country currency and a space.
        holder.size.setText(String.format("%s m2", model.getSize()));
        holder.price.setText(String.format("%s %s", MainApplication.countryCurrency(), model.getPrice()));
        holder.location.setText(model.getLocation());
        holder.status.setText(model.getStatus());
        // The model flag is set first, then the favorites view is told the property id, and
        // setStarIcon hides this icon and shows the full one, so the next tap lands on the other
        // listener.
        holder.starIcon.setOnClickListener(view -> {
            model.setIsStarSelected(true);
            mFavoriteListMvpView.setFavorites(true, model.getApiID());
            setStarIcon(model, holder);
        });

        holder.fullStarIcon.setOnClickListener(view -> {
            model.setIsStarSelected(false);
            mFavoriteListMvpView.setFavorites(false, model.getApiID());
            setStarIcon(model, holder);
        });

        // Runs on every bind because a recycled holder keeps the previous row's star visibility
        // and image.
        setStarIcon(model, holder);
        setButtonBackgroundColor(model, holder);
        loadImages(model, holder);

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PropertyDetailsActivity.class);
            intent.putExtra("property_id", model.getApiID());
            // The details screen is started for a result, with request code 2, only when the
            // context is exactly DashboardActivity and not a subclass; any other context starts it
            // without a result.
            if (getContext().getClass().equals(DashboardActivity.class)) {
                ((DashboardActivity) getContext()).startActivityForResult(intent, 2);
            } else {
                getContext().startActivity(intent);
            }
        });

    }

    /**
     * Cancels the row's earlier load and clears the image first, so a recycled row never shows the
     * previous property's photo while loading or when the list is empty. Only the first image is
     * shown, with its path appended to the fixed host.
     */
    private void loadImages(SinglePropertyModel model, SinglePropertyViewHolder holder) {

        Picasso.get().cancelRequest(holder.propertyImage);
        holder.propertyImage.setImageDrawable(null);
        if (!model.getImages().isEmpty()) {
            holder.propertyImage.setImageDrawable(null);

            Picasso.get()
                    .load(BaateeService.ENDPOINT + model.getImages().get(0).getPath())
                    .into(holder.propertyImage);

        }
    }

    private void setStarIcon(SinglePropertyModel model, SinglePropertyViewHolder holder) {
        // A selected model shows the full star and hides the empty one, and an unselected model
        // shows the reverse, so one icon is visible at a time.
        if (model.getIsStarSelected()) {
            starVisibility(holder, View.GONE, View.VISIBLE);
        } else {
            starVisibility(holder, View.VISIBLE, View.GONE);
        }
    }

    private void starVisibility(SinglePropertyViewHolder holder, int starVisibility, int fullStarVisibility) {
        holder.starIcon.setVisibility(starVisibility);
        holder.fullStarIcon.setVisibility(fullStarVisibility);
    }

    private void setButtonBackgroundColor(SinglePropertyModel model, SinglePropertyViewHolder holder) {
        // Only a status text exactly equal to "For sale" gets the sale background; anything else
        // gets the rent background.
        if (model.getStatus().equals("For sale")) {
            holder.status.setBackground(getContext().getDrawable(R.drawable.button_background_for_sale));
        } else {
            holder.status.setBackground(getContext().getDrawable(R.drawable.button_background_for_rent));
        }
    }

    @Override
    public SinglePropertyViewHolder createViewHolder(ViewGroup parent) {
        return new SinglePropertyViewHolder(
                inflate(R.layout.item_single_element, parent)
        );
    }
}
