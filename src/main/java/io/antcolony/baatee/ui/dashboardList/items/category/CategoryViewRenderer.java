/*
 * Renders CategoryModel items in the renderer-based recycler adapter. createViewHolder inflates
 * the item_category layout into a CategoryViewHolder, and bindView writes the model's name into
 * its title.
 */
package io.antcolony.baatee.ui.dashboardList.items.category;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer;

import io.antcolony.baatee.R;

/**
 * File Name: CategoryViewRenderer
 */

public class CategoryViewRenderer extends ViewRenderer<CategoryModel, CategoryViewHolder> {

    public interface Listener {

        void onCategoryClicked(CategoryModel model);
    }

    private final Listener mListener;

    public CategoryViewRenderer(final Listener listener) {
        // Registers CategoryModel as the item type this renderer handles.
        super(CategoryModel.class);
        mListener = listener;
    }

    @Override
    public void bindView(@NonNull final CategoryModel model, @NonNull final CategoryViewHolder holder) {
        holder.mName.setText(model.getName());
    }

    @NonNull
    @Override
    public CategoryViewHolder createViewHolder(@Nullable final ViewGroup parent) {

        return new CategoryViewHolder(
                inflate(R.layout.item_category, parent));
    }
}
