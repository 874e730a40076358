/*
 * Looks up each view of LogInSignUpActivity by its id inside a source view, casts it to the
 * field's type and assigns it to that field. The five clickable views also get click listeners
 * that forward to the activity's handler methods, and each of those views is kept so unbind can
 * detach its listener later. unbind nulls every view field and listener, and it can run only once
 * per binding.
 */
package io.antcolony.baatee.ui.logInSignUp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class LogInSignUpActivity_ViewBinding implements Unbinder {
  private LogInSignUpActivity target;

  private View browseButtonClick;

  private View signUpButtonClick;

  private View forgotPasswordClick;

  private View seePasswordClick;

  private View logInClick;

  public LogInSignUpActivity_ViewBinding(LogInSignUpActivity target) {
    // With no source given, the lookup searches the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogInSignUpActivity_ViewBinding(final LogInSignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field and
    // method names go into the failure message.
    view = Utils.findRequiredView(source, R.id.browse_button, "field 'mBrowseButton' and method 'goToMainPage'");
    target.mBrowseButton = Utils.castView(view, R.id.browse_button, "field 'mBrowseButton'", Button.class);
    browseButtonClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMainPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'mSignUpButton' and method 'goToSignUp'");
    target.mSignUpButton = Utils.castView(view, R.id.sign_up_button, "field 'mSignUpButton'", Button.class);
    signUpButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'mForgotPassword' and method 'goToForgotPassword'");
    target.mForgotPassword = Utils.castView(view, R.id.forgot_password, "field 'mForgotPassword'", TextView.class);
    forgotPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToForgotPassword();
      }
    });
    // These fields have no click handler, so they are only looked up and cast, and no view
    // reference is kept for unbind.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'mEmail'", EditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.see_password, "field 'mSeePasswordButton' and method 'seePassword'");
    target.mSeePasswordButton = Utils.castView(view, R.id.see_password, "field 'mSeePasswordButton'", ImageButton.class);
    seePasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seePassword();
      }
    });
    target.mAccountText = Utils.findRequiredViewAsType(source, R.id.account_text, "field 'mAccountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clickable_sign_in, "field 'mLogButton' and method 'goToLog'");
    target.mLogButton = Utils.castView(view, R.id.clickable_sign_in, "field 'mLogButton'", TextView.class);
    logInClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLog();
      }
    });
    target.mBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackgroundLayout'", LinearLayout.class);
    // mHolder is declared as a plain View, so no cast is needed.
    target.mHolder = Utils.findRequiredView(source, R.id.holder, "field 'mHolder'");
  }

  @Override
  public void unbind() {
    LogInSignUpActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mBrowseButton = null;
    target.mSignUpButton = null;
    target.mForgotPassword = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhoneNumber = null;
    target.mPassword = null;
    target.mSeePasswordButton = null;
    target.mAccountText = null;
    target.mLogButton = null;
    target.mBackgroundLayout = null;
    target.mHolder = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    browseButtonClick.setOnClickListener(null);
    browseButtonClick = null;
    signUpButtonClick.setOnClickListener(null);
    signUpButtonClick = null;
    forgotPasswordClick.setOnClickListener(null);
    forgotPasswordClick = null;
    seePasswordClick.setOnClickListener(null);
    seePasswordClick = null;
    logInClick.setOnClickListener(null);
    logInClick = null;
  }
}
