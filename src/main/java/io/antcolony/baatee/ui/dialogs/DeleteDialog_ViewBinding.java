/*
 * Connects DeleteDialog's annotated fields and click methods to views in the inflated layout, and
 * later disconnects them. The constructor looks up each required id in source, casts it to the
 * field's type and stores it in the dialog. It wraps both buttons' clicks in
 * DebouncingOnClickListener, which drops rapid repeat taps. unbind clears the dialog's references
 * and the listeners, and may be called only once.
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

public class DeleteDialog_ViewBinding implements Unbinder {
  private DeleteDialog target;

  /**
   * Both button views are kept only so unbind can remove their click listeners.
   */
  private View view7f080113;

  private View view7f0801d1;

  public DeleteDialog_ViewBinding(DeleteDialog target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when left_button is
    // absent, so a layout missing any of these ids fails at bind time.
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
    DeleteDialog target = this.target;
    // The reference is cleared before anything else, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftButton = null;
    target.mRightButton = null;
    target.mDialogImage = null;
    target.mQuestionText = null;
    target.mExplanationText = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
  }
}
