/*
 * Connects ForgotPasswordActivity to its views. It looks up the email field and the reset button,
 * stores them in the activity's fields, and routes clicks on the reset and back buttons to
 * resetPassword and goBack. It keeps the two clicked views so that unbind can detach their
 * listeners and null the activity's fields.
 */
package io.antcolony.baatee.ui.logInSignUp.forgotPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f0801cb;

  private View view7f080062;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, and the quoted
    // description appears in the message.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'mEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_button, "field 'mResetPassword' and method 'resetPassword'");
    target.mResetPassword = Utils.castView(view, R.id.reset_password_button, "field 'mResetPassword'", Button.class);
    view7f0801cb = view;
    // The debouncing listener drops taps that arrive too soon after a handled one, so a quick
    // double tap calls resetPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'goBack'");
    view7f080062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mResetPassword = null;

    view7f0801cb.setOnClickListener(null);
    view7f0801cb = null;
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
  }
}
