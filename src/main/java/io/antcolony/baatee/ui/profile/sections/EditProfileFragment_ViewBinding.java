/*
 * Connects an EditProfileFragment to its inflated layout. The constructor looks up a sign-out
 * button and four text fields by id and stores them in the fragment's fields. It then attaches a
 * debounced click listener and four text watchers that call the fragment's handler methods. Each
 * view and watcher is also kept here, so unbind can detach exactly those listeners later. unbind
 * may run once after construction: it clears the fragment's fields and detaches every listener,
 * and a second call throws.
 */
package io.antcolony.baatee.ui.profile.sections;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the only marker that bindings were already cleared.
   */
  private EditProfileFragment target;

  private View view7f09029b;

  /**
   * The watcher object is kept because removeTextChangedListener only removes the exact instance
   * that was added; a fresh watcher would leave this one attached.
   */
  private TextWatcher view7f09029bTextWatcher;

  private View view7f09029c;

  private TextWatcher view7f09029cTextWatcher;

  private View view7f0902a2;

  private TextWatcher view7f0902a2TextWatcher;

  private View view7f0902a8;

  private TextWatcher view7f0902a8TextWatcher;

  private View view7f0902aa;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    TextWatcher textWatcher;
    // findRequiredView fails if source has no view with this id, and the description string names
    // the field and method in that error, so a layout missing any of these five views fails here
    // before later views are wired.
    view = Utils.findRequiredView(source, R.id.sign_out_button, "field 'mSignOutButton' and method 'signOut'");
    // castView checks that the found view is a Button and names only the field when the check
    // fails.
    target.mSignOutButton = Utils.castView(view, R.id.sign_out_button, "field 'mSignOutButton'", Button.class);
    view7f0902aa = view;
    // The anonymous listener holds target, so the button keeps the fragment reachable until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.users_name, "field 'mUserName' and method 'nameChanged'");
    target.mUserName = Utils.castView(view, R.id.users_name, "field 'mUserName'", EditText.class);
    view7f0902a8 = view;
    // Only onTextChanged forwards, and nameChanged receives no arguments, so the fragment must
    // read the current text from mUserName itself; setText calls on the field also reach it.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.nameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    view7f0902a8TextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    // Same wiring as the name field: every change to the email text calls emailChanged with no
    // arguments.
    view = Utils.findRequiredView(source, R.id.users_email, "field 'mEmail' and method 'emailChanged'");
    target.mEmail = Utils.castView(view, R.id.users_email, "field 'mEmail'", EditText.class);
    view7f09029b = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.emailChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    view7f09029bTextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    // Every change to the phone number text calls phoneNumberChanged; the fragment reads the value
    // from mUserPhoneNumber.
    view = Utils.findRequiredView(source, R.id.users_phone_number, "field 'mUserPhoneNumber' and method 'phoneNumberChanged'");
    target.mUserPhoneNumber = Utils.castView(view, R.id.users_phone_number, "field 'mUserPhoneNumber'", EditText.class);
    view7f0902a2 = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phoneNumberChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    view7f0902a2TextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    // Every change to the password text calls passwordChanged, with the same no-argument contract
    // as the other watchers.
    view = Utils.findRequiredView(source, R.id.users_password, "field 'mPassword' and method 'passwordChanged'");
    target.mPassword = Utils.castView(view, R.id.users_password, "field 'mPassword'", EditText.class);
    view7f09029c = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passwordChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    view7f09029cTextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // Calling unbind a second time is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views it may no longer own once this
    // binding is cleared.
    target.mSignOutButton = null;
    target.mUserName = null;
    target.mEmail = null;
    target.mUserPhoneNumber = null;
    target.mPassword = null;

    // Each listener is detached before its view reference is dropped, because the stored view is
    // the only handle to it from here; clearing the field first would make the removal impossible.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    ((TextView) view7f0902a8).removeTextChangedListener(view7f0902a8TextWatcher);
    view7f0902a8TextWatcher = null;
    view7f0902a8 = null;
    ((TextView) view7f09029b).removeTextChangedListener(view7f09029bTextWatcher);
    view7f09029bTextWatcher = null;
    view7f09029b = null;
    ((TextView) view7f0902a2).removeTextChangedListener(view7f0902a2TextWatcher);
    view7f0902a2TextWatcher = null;
    view7f0902a2 = null;
    ((TextView) view7f09029c).removeTextChangedListener(view7f09029cTextWatcher);
    view7f09029cTextWatcher = null;
    view7f09029c = null;
  }
}
