/*
 * Wires the filter screen's views into a FilterActivity. The constructor looks up each required
 * view under the given root and stores it in the activity's field. For clickable views it also
 * attaches a debounced listener that calls the matching activity method. Views with listeners are
 * kept in this object's own fields so that unbind can detach them later. unbind must be called
 * exactly once, after which the activity's view fields are null and no bound view can call back
 * into it. Lookups run in a fixed order, and the first missing or mistyped view stops the
 * constructor with an exception.
 */
package io.antcolony.baatee.ui.filters;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

/**
 * Holds the activity and its clickable views between construction and unbind; one instance serves
 * one activity instance.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null here means the bindings were
   * already released.
   */
  private FilterActivity target;

  /**
   * Each view7f... field keeps a clicked view only so unbind can remove its listener; the
   * activity's own fields cannot serve this purpose, since the search and reset buttons have no
   * activity field at all.
   */
  private View view7f080086;

  private View view7f080066;

  private View view7f08004b;

  private View view7f08006f;

  private View view7f080070;

  private View view7f080071;

  private View view7f080072;

  private View view7f080073;

  private View view7f080068;

  private View view7f080069;

  private View view7f08006a;

  private View view7f08006b;

  private View view7f08006c;

  private View view7f0800de;

  private View view7f0800df;

  private View view7f0800e6;

  private View view7f0801fb;

  private View view7f080254;

  private View view7f0801a6;

  private View view7f0801ec;

  private View view7f0801ca;

  /**
   * Binds against the activity's window decor view, so every id below must exist somewhere in the
   * whole window hierarchy; call this only after the content view is set, or the required lookups
   * throw.
   */
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds under an explicit root, which lets callers pass a narrower view than the decor view;
   * target is final because the anonymous listeners below capture it.
   */
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, so a layout without the cancel button fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'goToDiscoverPage'");
    // castView throws if the found view is not a Button, and uses the same id in its message.
    target.mCancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", Button.class);
    view7f080086 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread, so a second tap on any bound button within the same frame is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToDiscoverPage();
      }
    });
    // The basic and advanced buttons switch sections; their content layouts are bound just below
    // without listeners.
    view = Utils.findRequiredView(source, R.id.basic_details_button, "field 'mBasicSection' and method 'showBasic'");
    target.mBasicSection = Utils.castView(view, R.id.basic_details_button, "field 'mBasicSection'", Button.class);
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBasic();
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_details_button, "field 'mAdvancedSection' and method 'showAdvancedDetails'");
    target.mAdvancedSection = Utils.castView(view, R.id.advanced_details_button, "field 'mAdvancedSection'", Button.class);
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAdvancedDetails();
      }
    });
    // findRequiredViewAsType performs the lookup and the cast in one call; it is used for views
    // that need a field but no click handler.
    target.mBasicContent = Utils.findRequiredViewAsType(source, R.id.basic_details_layout, "field 'mBasicContent'", RelativeLayout.class);
    target.mAdvancedContent = Utils.findRequiredViewAsType(source, R.id.advanced_layout, "field 'mAdvancedContent'", RelativeLayout.class);
    // The id name propery_list is used as it stands; the RecyclerView is handed to the activity
    // with no adapter set here.
    target.mResultRecycleView = Utils.findRequiredViewAsType(source, R.id.propery_list, "field 'mResultRecycleView'", RecyclerView.class);
    // Each of the five bed buttons calls its own no-argument activity method, so the chosen count
    // depends on which method runs, not on a parameter; the bath buttons below follow the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.bed1_button, "field 'mBed1' and method 'oneBed'");
    target.mBed1 = Utils.castView(view, R.id.bed1_button, "field 'mBed1'", Button.class);
    view7f08006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oneBed();
      }
    });
    view = Utils.findRequiredView(source, R.id.bed2_button, "field 'mBed2' and method 'twoBeds'");
    target.mBed2 = Utils.castView(view, R.id.bed2_button, "field 'mBed2'", Button.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twoBeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.bed3_button, "field 'mBed3' and method 'threeBeds'");
    target.mBed3 = Utils.castView(view, R.id.bed3_button, "field 'mBed3'", Button.class);
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.threeBeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.bed4_button, "field 'mBed4' and method 'fourBeds'");
    target.mBed4 = Utils.castView(view, R.id.bed4_button, "field 'mBed4'", Button.class);
    view7f080072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fourBeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.bed5_button, "field 'mBed5' and method 'fiveBeds'");
    target.mBed5 = Utils.castView(view, R.id.bed5_button, "field 'mBed5'", Button.class);
    view7f080073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fiveBeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.bath1_button, "field 'mBath1' and method 'oneBath'");
    target.mBath1 = Utils.castView(view, R.id.bath1_button, "field 'mBath1'", Button.class);
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oneBath();
      }
    });
    view = Utils.findRequiredView(source, R.id.bath2_button, "field 'mBath2' and method 'twoBaths'");
    target.mBath2 = Utils.castView(view, R.id.bath2_button, "field 'mBath2'", Button.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twoBaths();
      }
    });
    view = Utils.findRequiredView(source, R.id.bath3_button, "field 'mBath3' and method 'threeBaths'");
    target.mBath3 = Utils.castView(view, R.id.bath3_button, "field 'mBath3'", Button.class);
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.threeBaths();
      }
    });
    view = Utils.findRequiredView(source, R.id.bath4_button, "field 'mBath4' and method 'fourBaths'");
    target.mBath4 = Utils.castView(view, R.id.bath4_button, "field 'mBath4'", Button.class);
    view7f08006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fourBaths();
      }
    });
    view = Utils.findRequiredView(source, R.id.bath5_button, "field 'mBath5' and method 'fiveBaths'");
    target.mBath5 = Utils.castView(view, R.id.bath5_button, "field 'mBath5'", Button.class);
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fiveBaths();
      }
    });
    // Rent and sale call separate methods; nothing here makes them mutually exclusive, so any
    // toggling between them happens in the activity.
    view = Utils.findRequiredView(source, R.id.for_rent_button, "field 'mForRentButton' and method 'rentButton'");
    target.mForRentButton = Utils.castView(view, R.id.for_rent_button, "field 'mForRentButton'", Button.class);
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rentButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.for_sale_button, "field 'mForSaleButton' and method 'saleButton'");
    target.mForSaleButton = Utils.castView(view, R.id.for_sale_button, "field 'mForSaleButton'", Button.class);
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saleButton();
      }
    });
    // Three furnishing buttons, again with one method each and no shared state in this class.
    view = Utils.findRequiredView(source, R.id.furnished_button, "field 'mFurnishedButton' and method 'furnishedButton'");
    target.mFurnishedButton = Utils.castView(view, R.id.furnished_button, "field 'mFurnishedButton'", Button.class);
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.furnishedButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.semi_furnished_button, "field 'mSemiFurnishedButton' and method 'semiFurnishedButton'");
    target.mSemiFurnishedButton = Utils.castView(view, R.id.semi_furnished_button, "field 'mSemiFurnishedButton'", Button.class);
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.semiFurnishedButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.un_furnished_button, "field 'mUnfurnishedButton' and method 'unFurnishedButton'");
    target.mUnfurnishedButton = Utils.castView(view, R.id.un_furnished_button, "field 'mUnfurnishedButton'", Button.class);
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unFurnishedButton();
      }
    });
    // bath and bed are bound as plain fields with no click method, unlike the numbered buttons
    // above.
    target.bath = Utils.findRequiredViewAsType(source, R.id.bath_button, "field 'bath'", Button.class);
    target.bed = Utils.findRequiredViewAsType(source, R.id.bed_button, "field 'bed'", Button.class);
    // The auto-complete field is only stored here; its adapter and suggestions are set up
    // elsewhere.
    target.mAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'mAutoCompleteTextView'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.price_button, "field 'mPriceButton' and method 'choosePrice'");
    target.mPriceButton = Utils.castView(view, R.id.price_button, "field 'mPriceButton'", Button.class);
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choosePrice();
      }
    });
    // The search and reset buttons bind only a method, so the activity has no field for them, and
    // this object's field is the only reference used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.search_button, "method 'showFilterList'");
    view7f0801ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFilterList();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_filters_button, "method 'resetFilters'");
    view7f0801ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetFilters();
      }
    });
  }

  /**
   * Releases the bindings in a set order: the target is taken and nulled first, then the activity
   * fields are cleared, then each stored view loses its listener.
   */
  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the views be collected apart from the activity, and any
    // later access throws NullPointerException instead of touching stale views.
    target.mCancelButton = null;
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
    target.bath = null;
    target.bed = null;
    target.mAutoCompleteTextView = null;
    target.mPriceButton = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives this binding can no longer call its methods.
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
    view7f080072.setOnClickListener(null);
    view7f080072 = null;
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f08006b.setOnClickListener(null);
    view7f08006b = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0801ec.setOnClickListener(null);
    view7f0801ec = null;
    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
  }
}
