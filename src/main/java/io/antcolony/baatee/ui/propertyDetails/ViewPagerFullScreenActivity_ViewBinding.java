/*
 * Finds the ViewPager with id property_images in a view tree and assigns it to the activity's
 * mImagePager, then clears that field on unbind. The one-argument constructor searches the
 * activity window's decor view.
 */
package io.antcolony.baatee.ui.propertyDetails;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class ViewPagerFullScreenActivity_ViewBinding implements Unbinder {
  private ViewPagerFullScreenActivity target;

  public ViewPagerFullScreenActivity_ViewBinding(ViewPagerFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewPagerFullScreenActivity_ViewBinding(ViewPagerFullScreenActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ViewPager.
    target.mImagePager = Utils.findRequiredViewAsType(source, R.id.property_images, "field 'mImagePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ViewPagerFullScreenActivity target = this.target;
    // Only one unbind is allowed; the first call clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePager = null;
  }
}
