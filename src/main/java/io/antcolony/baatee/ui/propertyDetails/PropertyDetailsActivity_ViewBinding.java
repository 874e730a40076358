/*
 * Connects PropertyDetailsActivity's view fields to views found by id under a root view, and
 * routes clicks on nine of those views to the activity's handler methods; unbind undoes all of it.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * activity's content view is set. Every clickable view is also kept in a field here, so
 * unbind can remove its listener later. After unbind the instance cannot be used again, and a
 * second unbind throws.
 */
package io.antcolony.baatee.ui.propertyDetails;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.appbar.AppBarLayout;

import io.antcolony.baatee.R;

public class PropertyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a null value marks the binding as
   * already cleared.
   */
  private PropertyDetailsActivity target;

  /**
   * These fields hold the views that received click listeners, in binding order,
   * so unbind can detach each listener without looking views up again.
   */
  private View viewMarkStatusButton;

  private View viewDiscover;

  private View viewStarIcon;

  private View viewFullStarIcon;

  private View viewShareButton;

  private View viewCallButton;

  private View viewEmail;

  private View viewInitials;

  private View viewEditButton;

  public PropertyDetailsActivity_ViewBinding(PropertyDetailsActivity target) {
    // The decor view is the root of the whole window, so every id below must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from the layout or the view is not of the
   * requested type; the quoted text names the field or method and only goes into that error
   * message.
   */
  public PropertyDetailsActivity_ViewBinding(final PropertyDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mDetailsTabLayout = Utils.findRequiredViewAsType(source, R.id.details_tab_layout, "field 'mDetailsTabLayout'", RelativeLayout.class);
    target.mEditTabLayout = Utils.findRequiredViewAsType(source, R.id.edit_tab_layout, "field 'mEditTabLayout'", LinearLayout.class);
    // A view that both fills a field and takes a click is looked up once as a plain View and then
    // cast, so the field and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.mark_status_button, "field 'mMarkStatusButton' and method 'markStatusOfProperty'");
    target.mMarkStatusButton = Utils.castView(view, R.id.mark_status_button, "field 'mMarkStatusButton'", Button.class);
    viewMarkStatusButton = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // runs markStatusOfProperty once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markStatusOfProperty();
      }
    });
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", RelativeLayout.class);
    target.mLoadPropertyDetails = Utils.findRequiredViewAsType(source, R.id.load_property_details, "field 'mLoadPropertyDetails'", RelativeLayout.class);
    target.mRecommendedList = Utils.findRequiredViewAsType(source, R.id.recommended_list, "field 'mRecommendedList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.discover, "field 'mDiscoverButton' and method 'goToDiscover'");
    target.mDiscoverButton = Utils.castView(view, R.id.discover, "field 'mDiscoverButton'", Button.class);
    viewDiscover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDiscover();
      }
    });
    target.mPropertyImages = Utils.findRequiredViewAsType(source, R.id.property_images, "field 'mPropertyImages'", ViewPager.class);
    target.mNumberOfImages = Utils.findRequiredViewAsType(source, R.id.image_count, "field 'mNumberOfImages'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", Button.class);
    target.mPropertyName = Utils.findRequiredViewAsType(source, R.id.property_name, "field 'mPropertyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.star_icon, "field 'mStarIcon' and method 'setStarIcon'");
    target.mStarIcon = Utils.castView(view, R.id.star_icon, "field 'mStarIcon'", ImageView.class);
    viewStarIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStarIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.full_star_icon, "field 'mFullStarIcon' and method 'setFullStarIcon'");
    target.mFullStarIcon = Utils.castView(view, R.id.full_star_icon, "field 'mFullStarIcon'", ImageView.class);
    viewFullStarIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFullStarIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "field 'mShareButton' and method 'shareContent'");
    target.mShareButton = Utils.castView(view, R.id.share_button, "field 'mShareButton'", Button.class);
    viewShareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareContent();
      }
    });
    target.mSizeAndPriceText = Utils.findRequiredViewAsType(source, R.id.size_and_price_text, "field 'mSizeAndPriceText'", TextView.class);
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocationText'", TextView.class);
    target.mFurnishedText = Utils.findRequiredViewAsType(source, R.id.furnished, "field 'mFurnishedText'", TextView.class);
    target.mNumberOfBeds = Utils.findRequiredViewAsType(source, R.id.number_of_beds, "field 'mNumberOfBeds'", TextView.class);
    target.mNumberOfToilets = Utils.findRequiredViewAsType(source, R.id.number_of_toilets, "field 'mNumberOfToilets'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionText'", TextView.class);
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.call_button, "field 'mCallButton' and method 'makeACall'");
    // The call target is a LinearLayout rather than a Button, so a tap anywhere in that layout
    // calls makeACall.
    target.mCallButton = Utils.castView(view, R.id.call_button, "field 'mCallButton'", LinearLayout.class);
    viewCallButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeACall();
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "field 'mEmailButton' and method 'sendAnEmail'");
    target.mEmailButton = Utils.castView(view, R.id.email, "field 'mEmailButton'", Button.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAnEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.initials, "field 'mInitials' and method 'goToAgentProfile'");
    // The initials TextView doubles as a tap target and opens the agent profile through
    // goToAgentProfile.
    target.mInitials = Utils.castView(view, R.id.initials, "field 'mInitials'", TextView.class);
    viewInitials = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAgentProfile();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", FrameLayout.class);
    target.mDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.description_label, "field 'mDescriptionLabel'", TextView.class);
    target.mTagLabel = Utils.findRequiredViewAsType(source, R.id.tags_label, "field 'mTagLabel'", TextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mMainLayout'", CoordinatorLayout.class);
    // The edit button gets no field in the activity; it is stored only in viewEditButton so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.edit_button, "method 'editProperty'");
    viewEditButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProperty();
      }
    });
  }

  @Override
  public void unbind() {
    PropertyDetailsActivity target = this.target;
    // Reading target into a local and clearing the field first means a repeated unbind fails at
    // this check instead of touching fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, so any later use of these
    // fields in the activity throws NullPointerException.
    target.mDetailsTabLayout = null;
    target.mEditTabLayout = null;
    target.mMarkStatusButton = null;
    target.mLoader = null;
    target.mLoadPropertyDetails = null;
    target.mRecommendedList = null;
    target.mDiscoverButton = null;
    target.mPropertyImages = null;
    target.mNumberOfImages = null;
    target.mStatus = null;
    target.mPropertyName = null;
    target.mStarIcon = null;
    target.mFullStarIcon = null;
    target.mShareButton = null;
    target.mSizeAndPriceText = null;
    target.mLocationText = null;
    target.mFurnishedText = null;
    target.mNumberOfBeds = null;
    target.mNumberOfToilets = null;
    target.mDescriptionText = null;
    target.mTagContainer = null;
    target.mCallButton = null;
    target.mEmailButton = null;
    target.mInitials = null;
    target.mScrollView = null;
    target.mAppBar = null;
    target.mTabBar = null;
    target.mDescriptionLabel = null;
    target.mTagLabel = null;
    target.mMainLayout = null;

    // Each anonymous listener holds the activity as its captured target, so removing the listeners
    // cuts the link from the views back to the activity.
    viewMarkStatusButton.setOnClickListener(null);
    viewMarkStatusButton = null;
    viewDiscover.setOnClickListener(null);
    viewDiscover = null;
    viewStarIcon.setOnClickListener(null);
    viewStarIcon = null;
    viewFullStarIcon.setOnClickListener(null);
    viewFullStarIcon = null;
    viewShareButton.setOnClickListener(null);
    viewShareButton = null;
    viewCallButton.setOnClickListener(null);
    viewCallButton = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewInitials.setOnClickListener(null);
    viewInitials = null;
    viewEditButton.setOnClickListener(null);
    viewEditButton = null;
  }
}
