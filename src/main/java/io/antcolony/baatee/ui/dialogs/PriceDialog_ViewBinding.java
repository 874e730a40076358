/*
 * Binds PriceDialog's two price columns and its choose and cancel buttons to views in source.
 * Clicks go to setChosenPriceRange and closeDialog through debounced listeners that drop rapid
 * repeat taps. unbind clears those fields and listeners and throws on a second call.
 */
package io.antcolony.baatee.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class PriceDialog_ViewBinding implements Unbinder {
  private PriceDialog target;

  /**
   * Both button views are kept only so unbind can detach their listeners.
   */
  private View view7f080093;

  private View view7f080086;

  public PriceDialog_ViewBinding(PriceDialog target, View source) {
    this.target = target;

    View view;
    // The price buttons are not bound here; PriceDialog creates them later and adds them into
    // these two layouts.
    target.mLowestPriceLayout = Utils.findRequiredViewAsType(source, R.id.left_side, "field 'mLowestPriceLayout'", LinearLayout.class);
    target.mHighestPriceLayout = Utils.findRequiredViewAsType(source, R.id.right_side, "field 'mHighestPriceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_button, "field 'mChoosePrice' and method 'setChosenPriceRange'");
    target.mChoosePrice = Utils.castView(view, R.id.choose_button, "field 'mChoosePrice'", Button.class);
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setChosenPriceRange();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'closeDialog'");
    target.mCancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", Button.class);
    view7f080086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    PriceDialog target = this.target;
    // The reference is cleared first, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLowestPriceLayout = null;
    target.mHighestPriceLayout = null;
    target.mChoosePrice = null;
    target.mCancelButton = null;

    // Only choose and cancel have listeners set here; PriceDialog sets the price buttons'
    // listeners itself.
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
  }
}
