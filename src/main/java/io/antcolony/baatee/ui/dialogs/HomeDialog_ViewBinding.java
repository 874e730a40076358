/*
 * Connects HomeDialog's annotated fields and click methods to views in the inflated layout, and
 * later disconnects them. Each required id is looked up in source, cast to its field's type and
 * stored in the dialog. Both buttons get a DebouncingOnClickListener that drops rapid repeat taps
 * and calls the matching method. unbind clears the references and listeners, and a second call
 * throws.
 */
package io.antcolony.baatee.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class HomeDialog_ViewBinding implements Unbinder {
  private HomeDialog target;

  /**
   * Both button views are stored only so unbind can remove their click listeners.
   */
  private View view7f080113;

  private View view7f0801d1;

  public HomeDialog_ViewBinding(HomeDialog target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when left_button is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.left_button, "field 'mLeftButton' and method 'leftButtonFunctionality'");
    target.mLeftButton = Utils.castView(view, R.id.left_button, "field 'mLeftButton'", Button.class);
    view7f080113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftButtonFunctionality();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button, "field 'mRightButton' and method 'rightButtonFunctionality'");
    target.mRightButton = Utils.castView(view, R.id.right_button, "field 'mRightButton'", Button.class);
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightButtonFunctionality();
      }
    });
    target.mDialogImage = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'mDialogImage'", ImageView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'mQuestionText'", TextView.class);
    target.mExplanationText = Utils.findRequiredViewAsType(source, R.id.explanation_text, "field 'mExplanationText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDialog target = this.target;
    // The reference is cleared first, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftButton = null;
    target.mRightButton = null;
    target.mDialogImage = null;
    target.mQuestionText = null;
    target.mExplanationText = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog.
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
  }
}
