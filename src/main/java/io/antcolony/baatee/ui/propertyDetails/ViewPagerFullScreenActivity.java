/*
 * Shows the images of a property in a full-screen, swipeable pager that opens at a chosen image.
 * onCreate inflates the layout, binds the pager through ButterKnife, then reads a bundle extra
 * named "bundle" from the launching intent that holds the start position and a serialized image
 * list. The list feeds a PropertyImageAdapter, and the pager is then moved to the saved position.
 */
package io.antcolony.baatee.ui.propertyDetails;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Image;
import io.antcolony.baatee.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFullScreenActivity extends BaseActivity {
    private Integer mSavedPosition;

    @BindView(R.id.property_images)
    ViewPager mImagePager;

    private List<Image> mImageList;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_full_screen);
        // Binding must come before handleIntentExtraData, which uses mImagePager.
        ButterKnife.bind(this);

        handleIntentExtraData();
    }

    private void handleIntentExtraData() {
        // The launching intent must carry this bundle; getInt is called on it directly.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Defaults to the first page when no position was put in the bundle.
        mSavedPosition = bundle.getInt("position", 0);
        mImageList = (ArrayList<Image>) bundle.getSerializable("image_list");
        setViewPagerAdapter();
    }

    private void setSavedPosition() {
        mImagePager.setCurrentItem(mSavedPosition);
    }

    private void setViewPagerAdapter(){
        PropertyImageAdapter adapter = new PropertyImageAdapter(this, mImageList);
        mImagePager.setAdapter(adapter);
        // The position is set only after the adapter is attached, because ViewPager ignores
        // setCurrentItem while it has no adapter.
        setSavedPosition();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
