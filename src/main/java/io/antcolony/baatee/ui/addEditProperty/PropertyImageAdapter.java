/*
 * Lists the photos picked from the gallery as thumbnails. The ImageController shows the first
 * picked photo as the property's main image, and a tapped thumbnail takes its place.
 */
package io.antcolony.baatee.ui.addEditProperty;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PropertyImageAdapter extends RecyclerView.Adapter<PropertyImageAdapter.ViewHolder> {

    private ImageController mImageController;

    private ArrayList<Uri> mPath;

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        ViewHolder(ImageView itemView) {
            super(itemView);
            image = itemView;
            itemView.setOnClickListener(v -> mImageController.setImgMain(mPath.get(getAdapterPosition())));
        }
    }

    PropertyImageAdapter(ImageController imageController, ArrayList<Uri> path) {
        mImageController = imageController;
        mPath = path;
    }

    /**
     * Takes the newly picked list, shows its first photo as the main image and redraws the
     * thumbnails.
     */
    void changePath(ArrayList<Uri> path) {
        mPath = path;
        if (mPath != null && !mPath.isEmpty()) {
            mImageController.setImgMain(mPath.get(0));
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.get().load(mPath.get(position)).fit().centerCrop().into(holder.image);
    }

    @Override
    public int getItemCount() {
        return mPath == null ? 0 : mPath.size();
    }
}
