/*
 * Connects an AddEditPropertyActivity to its layout. The constructor looks up every required view
 * by id, casts it to the field's type and assigns it, and for buttons it also installs a click
 * listener that calls the matching activity method. Each view that received a listener is kept in
 * its own field so that unbind() can later detach the listener. unbind() must be called once,
 * after binding, and it clears every view field on the activity so that the activity stops
 * referring to the layout.
 */
package io.antcolony.baatee.ui.addEditProperty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import io.antcolony.baatee.R;

public class AddEditPropertyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how a second unbind() call is detected.
   */
  private AddEditPropertyActivity target;

  /**
   * This and the following View fields each hold one button whose click listener was installed in
   * the constructor; they are kept only so that unbind() can remove those listeners.
   */
  private View view7f0a0025;

  private View view7f0a0027;

  private View view7f0a0029;

  private View view7f0a002e;

  private View view7f0a002f;

  private View view7f0a0030;

  private View view7f0a0033;

  private View view7f0a0037;

  private View view7f0a0039;

  private View view7f0a003b;

  private View view7f0a003d;

  private View view7f0a003f;

  private View view7f0a0042;

  private View view7f0a0044;

  private View view7f0a0046;

  private View view7f0a0048;

  private View view7f0a004b;

  private View view7f0a004e;

  private View view7f0a0050;

  private View view7f0a0053;

  private View view7f0a0055;

  private View view7f0a0057;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the required lookups find nothing and throw.
   */
  public AddEditPropertyActivity_ViewBinding(AddEditPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it; each listener keeps the
   * activity reachable until unbind() clears that listener.
   */
  public AddEditPropertyActivity_ViewBinding(final AddEditPropertyActivity target, View source) {
    this.target = target;

    // Reused scratch variable that holds the raw view between findRequiredView and castView, so
    // the same instance can be stored in a field and given a listener.
    View view;
    // findRequiredViewAsType throws an exception that includes the quoted description when the id
    // is absent or the view is not a TextView, so a layout change shows up at bind time instead of
    // as a later null.
    target.mScreenTitle = Utils.findRequiredViewAsType(source, R.id.details, "field 'mScreenTitle'", TextView.class);
    // Looked up as a plain View first because the same object needs a typed cast for the field and
    // an untyped reference for the listener; the description names both the field and the method,
    // so a missing-view error points at each.
    view = Utils.findRequiredView(source, R.id.delete_photos_button, "field 'mDeletePhotosButton' and method 'deletePhotos'");
    // castView checks that the found view is a Button and throws with the field description
    // otherwise.
    target.mDeletePhotosButton = Utils.castView(view, R.id.delete_photos_button, "field 'mDeletePhotosButton'", Button.class);
    view7f0a0025 = view;
    // DebouncingOnClickListener routes clicks to doClick after filtering rapid repeats; the
    // handler only forwards to the activity method and holds no state of its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deletePhotos();
      }
    });
    // mLocationLabel and the other labels are display-only TextViews and get no listener.
    target.mLocationLabel = Utils.findRequiredViewAsType(source, R.id.location_label, "field 'mLocationLabel'", TextView.class);
    // The id publish_property_button feeds the field mBasicPropertyButton and the method
    // basicPublish. Ids and field names differ in several bindings, so match them by id when
    // renaming.
    view = Utils.findRequiredView(source, R.id.publish_property_button, "field 'mBasicPropertyButton' and method 'basicPublish'");
    target.mBasicPropertyButton = Utils.castView(view, R.id.publish_property_button, "field 'mBasicPropertyButton'", Button.class);
    view7f0a002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.basicPublish();
      }
    });
    target.mDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.add_description_label, "field 'mDescriptionLabel'", TextView.class);
    target.mTagsLabel = Utils.findRequiredViewAsType(source, R.id.add_tags_label, "field 'mTagsLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advanced_publish_button, "field 'mAdvancedPropertyButton' and method 'advancedPublish'");
    target.mAdvancedPropertyButton = Utils.castView(view, R.id.advanced_publish_button, "field 'mAdvancedPropertyButton'", Button.class);
    view7f0a0033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.advancedPublish();
      }
    });
    // The cancel button forwards to goToDiscoverPage. Every button binding repeats the find, cast,
    // store and listen steps in that order, and skipping the store would leave unbind() unable to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'goToDiscoverPage'");
    target.mCancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", Button.class);
    view7f0a0027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToDiscoverPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_photos_button, "field 'mAddPhotosButton' and method 'addPropertyImages'");
    target.mAddPhotosButton = Utils.castView(view, R.id.add_photos_button, "field 'mAddPhotosButton'", Button.class);
    view7f0a0037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addPropertyImages();
      }
    });
    // mBasicSection and mAdvancedSection are Buttons bound from basic_details_button and
    // advanced_details_button, whereas the RelativeLayouts bound next are mBasicContent and
    // mAdvancedContent.
    view = Utils.findRequiredView(source, R.id.basic_details_button, "field 'mBasicSection' and method 'showBasic'");
    target.mBasicSection = Utils.castView(view, R.id.basic_details_button, "field 'mBasicSection'", Button.class);
    view7f0a0029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showBasic();
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_details_button, "field 'mAdvancedSection' and method 'showAdvancedDetails'");
    target.mAdvancedSection = Utils.castView(view, R.id.advanced_details_button, "field 'mAdvancedSection'", Button.class);
    view7f0a002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAdvancedDetails();
      }
    });
    // Both content areas must be RelativeLayouts in the layout; a different view type fails the
    // cast at bind time.
    target.mBasicContent = Utils.findRequiredViewAsType(source, R.id.basic_details_layout, "field 'mBasicContent'", RelativeLayout.class);
    target.mAdvancedContent = Utils.findRequiredViewAsType(source, R.id.advanced_layout, "field 'mAdvancedContent'", RelativeLayout.class);
    // The RecyclerView id is spelled propery_list; the field mResultRecycleView depends on that
    // exact id existing in the layout.
    target.mResultRecycleView = Utils.findRequiredViewAsType(source, R.id.propery_list, "field 'mResultRecycleView'", RecyclerView.class);
    // Five bed buttons and five bath buttons follow. Each is wired to its own no-argument method
    // (oneBed through fiveBeds, oneBath through fiveBaths) rather than to one shared handler with
    // a count.
    view = Utils.findRequiredView(source, R.id.bed1_button, "field 'mBed1' and method 'oneBed'");
    target.mBed1 = Utils.castView(view, R.id.bed1_button, "field 'mBed1'", Button.class);
    view7f0a003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.oneBed();
      }
    });
    view = Utils.findRequiredView(source, R.id.bed2_button, "field 'mBed2' and method 'twoBeds'");
    target.mBed2 = Utils.castView(view, R.id.bed2_button, "field 'mBed2'", Button.class);
    view7f0a003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.twoBeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.bed3_button, "field 'mBed3' and method 'threeBeds'");
    target.mBed3 = Utils.castView(view, R.id.bed3_button, "field 'mBed3'", Button.class);
    view7f0a003f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.threeBeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.bed4_button, "field 'mBed4' and method 'fourBeds'");
    target.mBed4 = Utils.castView(view, R.id.bed4_button, "field 'mBed4'", Button.class);
    view7f0a0042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fourBeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.bed5_button, "field 'mBed5' and method 'fiveBeds'");
    target.mBed5 = Utils.castView(view, R.id.bed5_button, "field 'mBed5'", Button.class);
    view7f0a0044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fiveBeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.bath1_button, "field 'mBath1' and method 'oneBath'");
    target.mBath1 = Utils.castView(view, R.id.bath1_button, "field 'mBath1'", Button.class);
    view7f0a0046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.oneBath();
      }
    });
    view = Utils.findRequiredView(source, R.id.bath2_button, "field 'mBath2' and method 'twoBaths'");
    target.mBath2 = Utils.castView(view, R.id.bath2_button, "field 'mBath2'", Button.class);
    view7f0a0048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.twoBaths();
      }
    });
    view = Utils.findRequiredView(source, R.id.bath3_button, "field 'mBath3' and method 'threeBaths'");
    target.mBath3 = Utils.castView(view, R.id.bath3_button, "field 'mBath3'", Button.class);
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.threeBaths();
      }
    });
    view = Utils.findRequiredView(source, R.id.bath4_button, "field 'mBath4' and method 'fourBaths'");
    target.mBath4 = Utils.castView(view, R.id.bath4_button, "field 'mBath4'", Button.class);
    view7f0a0050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fourBaths();
      }
    });
    view = Utils.findRequiredView(source, R.id.bath5_button, "field 'mBath5' and method 'fiveBaths'");
    target.mBath5 = Utils.castView(view, R.id.bath5_button, "field 'mBath5'", Button.class);
    view7f0a0053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fiveBaths();
      }
    });
    // Rent and sale, then furnished, semi-furnished and unfurnished, are separate buttons with
    // separate handlers; nothing in this binding makes them mutually exclusive.
    view = Utils.findRequiredView(source, R.id.for_rent_button, "field 'mForRentButton' and method 'rentButton'");
    target.mForRentButton = Utils.castView(view, R.id.for_rent_button, "field 'mForRentButton'", Button.class);
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rentButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.for_sale_button, "field 'mForSaleButton' and method 'saleButton'");
    target.mForSaleButton = Utils.castView(view, R.id.for_sale_button, "field 'mForSaleButton'", Button.class);
    view7f0a0055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saleButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.furnished_button, "field 'mFurnishedButton' and method 'furnishedButton'");
    target.mFurnishedButton = Utils.castView(view, R.id.furnished_button, "field 'mFurnishedButton'", Button.class);
    view7f0a004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.furnishedButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.semi_furnished_button, "field 'mSemiFurnishedButton' and method 'semiFurnishedButton'");
    target.mSemiFurnishedButton = Utils.castView(view, R.id.semi_furnished_button, "field 'mSemiFurnishedButton'", Button.class);
    view7f0a0039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.semiFurnishedButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.un_furnished_button, "field 'mUnfurnishedButton' and method 'unFurnishedButton'");
    target.mUnfurnishedButton = Utils.castView(view, R.id.un_furnished_button, "field 'mUnfurnishedButton'", Button.class);
    view7f0a0030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.unFurnishedButton();
      }
    });
    // The remaining views are bound without listeners: the two button layouts, the image, the tag
    // container, the text inputs and the bed and bath Buttons.
    target.mAdvancedPublishButtonLayout = Utils.findRequiredViewAsType(source, R.id.advanced_publish_button_layout, "field 'mAdvancedPublishButtonLayout'", RelativeLayout.class);
    target.mBasicPublishButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mBasicPublishButtonLayout'", RelativeLayout.class);
    target.mAddedImage = Utils.findRequiredViewAsType(source, R.id.added_image, "field 'mAddedImage'", ImageView.class);
    // The cast requires the layout to hold a TagContainerLayout or a subclass of it at this id.
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", TagContainerLayout.class);
    // mTagText, mPriceText, mSize and mDescription are EditTexts; this binding adds no listeners
    // or input filtering to them.
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTagText'", EditText.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceText'", EditText.class);
    target.mSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'mSize'", EditText.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", EditText.class);
    // bath and bed are bound as plain Buttons with no click handler, unlike mBath1 to mBath5 and
    // mBed1 to mBed5.
    target.bath = Utils.findRequiredViewAsType(source, R.id.bath_button, "field 'bath'", Button.class);
    target.bed = Utils.findRequiredViewAsType(source, R.id.bed_button, "field 'bed'", Button.class);
    // The cast fails if the layout uses a plain AutoCompleteTextView instead of the AppCompat
    // subclass.
    target.mAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'mAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
  }

  /**
   * Releases the bindings. After this call the activity's view fields are null, so any activity
   * code that reaches them afterwards must expect null.
   */
  @Override
  public void unbind() {
    AddEditPropertyActivity target = this.target;
    // A second call finds target already null and throws, so unbind() works only once per binding
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, through the local copy, so the one-shot check above holds for any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the layout views. This list must match
    // the constructor's assignments exactly, or a view stays referenced after unbind.
    target.mScreenTitle = null;
    target.mDeletePhotosButton = null;
    target.mLocationLabel = null;
    target.mBasicPropertyButton = null;
    target.mDescriptionLabel = null;
    target.mTagsLabel = null;
    target.mAdvancedPropertyButton = null;
    target.mCancelButton = null;
    target.mAddPhotosButton = null;
    target.mBasicSection = null;
    target.mAdvancedSection = null;
    target.mBasicContent = null;
    target.mAdvancedContent = null;
    target.mResultRecycleView = null;
    target.mBed1 = null;
    target.mBed2 = null;
    target.mBed3 = null;
    target.mBed4 = null;
    target.mBed5 = null;
    target.mBath1 = null;
    target.mBath2 = null;
    target.mBath3 = null;
    target.mBath4 = null;
    target.mBath5 = null;
    target.mForRentButton = null;
    target.mForSaleButton = null;
    target.mFurnishedButton = null;
    target.mSemiFurnishedButton = null;
    target.mUnfurnishedButton = null;
    target.mAdvancedPublishButtonLayout = null;
    target.mBasicPublishButtonLayout = null;
    target.mAddedImage = null;
    target.mTagContainer = null;
    target.mTagText = null;
    target.mPriceText = null;
    target.mSize = null;
    target.mDescription = null;
    target.bath = null;
    target.bed = null;
    target.mAutoCompleteTextView = null;

    // Removing each listener breaks the link from the view back to the activity captured in the
    // anonymous listener, and the view field is then nulled too. Every view field here was set in
    // the constructor, so none is null at this point on a first unbind.
    view7f0a0025.setOnClickListener(null);
    view7f0a0025 = null;
    view7f0a002f.setOnClickListener(null);
    view7f0a002f = null;
    view7f0a0033.setOnClickListener(null);
    view7f0a0033 = null;
    view7f0a0027.setOnClickListener(null);
    view7f0a0027 = null;
    view7f0a0037.setOnClickListener(null);
    view7f0a0037 = null;
    view7f0a0029.setOnClickListener(null);
    view7f0a0029 = null;
    view7f0a002e.setOnClickListener(null);
    view7f0a002e = null;
    view7f0a003b.setOnClickListener(null);
    view7f0a003b = null;
    view7f0a003d.setOnClickListener(null);
    view7f0a003d = null;
    view7f0a003f.setOnClickListener(null);
    view7f0a003f = null;
    view7f0a0042.setOnClickListener(null);
    view7f0a0042 = null;
    view7f0a0044.setOnClickListener(null);
    view7f0a0044 = null;
    view7f0a0046.setOnClickListener(null);
    view7f0a0046 = null;
    view7f0a0048.setOnClickListener(null);
    view7f0a0048 = null;
    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
    view7f0a0050.setOnClickListener(null);
    view7f0a0050 = null;
    view7f0a0053.setOnClickListener(null);
    view7f0a0053 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a0055.setOnClickListener(null);
    view7f0a0055 = null;
    view7f0a004e.setOnClickListener(null);
    view7f0a004e = null;
    view7f0a0039.setOnClickListener(null);
    view7f0a0039 = null;
    view7f0a0030.setOnClickListener(null);
    view7f0a0030 = null;
  }
}
