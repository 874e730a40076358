/*
 * Wires ErrorDialog's ok_button view to its okClicked method through a debounced click listener;
 * unbind detaches that listener and throws if called a second time.
 */
package io.antcolony.baatee.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class ErrorDialog_ViewBinding implements Unbinder {
  private ErrorDialog target;

  private View view7f08016a;

  public ErrorDialog_ViewBinding(ErrorDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'okClicked'");
    view7f08016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // No fields of target are bound, so only the reference and the listener need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08016a.setOnClickListener(null);
    view7f08016a = null;
  }
}
