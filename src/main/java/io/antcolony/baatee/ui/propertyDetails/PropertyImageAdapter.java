/*
 * Pager adapter that shows one ImageView per Image and loads each one with Picasso from the
 * endpoint host joined to the image path. Inside PropertyDetailsActivity the images are cropped and
 * tappable, and a tap opens ViewPagerFullScreenActivity at the tapped position; in any other
 * context they are fitted with no click handling.
 */
package io.antcolony.baatee.ui.propertyDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import io.antcolony.baatee.data.model.Image;
import io.antcolony.baatee.data.remote.BaateeService;

import java.util.ArrayList;
import java.util.List;

public class PropertyImageAdapter extends PagerAdapter {

    private List<Image> mImages;

    private Context mContext;

    PropertyImageAdapter(Context context, List<Image> images) {
        this.mContext = context;
        mImages = images;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        ImageView imageView = new ImageView(mContext);

        // The class must match exactly, so a subclass of PropertyDetailsActivity gets the fitted,
        // non-clickable branch.
        if (mContext.getClass().equals(PropertyDetailsActivity.class)) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setOnClickListener(v -> {

                // The list is copied into an ArrayList because putSerializable needs a
                // Serializable value. The "image_list" and "position" keys inside the "bundle"
                // extra must match what the full-screen activity reads.
                ArrayList<Image> list = new ArrayList<>(mImages);
                Bundle bundle = new Bundle();
                bundle.putSerializable("image_list", list);
                bundle.putInt("position", position);

                Intent intent = new Intent(v.getContext(), ViewPagerFullScreenActivity.class);
                intent.putExtra("bundle", bundle);
                v.getContext().startActivity(intent);
            });
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // With an empty list getCount returns 0 and the pager never asks for a page, so this check
        // only matters if the list empties after the count is read.
        if (!mImages.isEmpty()) {
            Picasso.get().load(BaateeService.ENDPOINT + mImages.get(position).getPath()).into(imageView);
        }

        container.addView(imageView, 0);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the ImageView itself, so an identity
        // check is enough to match a page to its view.
        return view == object;
    }
}
