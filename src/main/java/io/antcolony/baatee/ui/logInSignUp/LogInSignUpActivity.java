/*
 * Drives a screen that switches between a sign-in form and a sign-up form, checks the fields as
 * the user types, and hands valid input to LogInSignUpPresenter. onCreate injects and attaches the
 * presenter, binds the views, builds one of the two layouts from the intent's "Sign up" extra,
 * then attaches text watchers that dim or enable the submit button. The submit button's tag, set
 * by setVisibilityAndText, decides whether a click signs up or logs in. The presenter calls back
 * through LogInSignUpMvpView to show messages, to log in after a sign-up, to save preferences and
 * to open DashboardActivity.
 */
package io.antcolony.baatee.ui.logInSignUp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.PatternsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.logInSignUp.forgotPassword.ForgotPasswordActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * One screen serves both sign-in and sign-up; mSignUpMode being non-null marks sign-up mode, and the
 * layout, validation and submit button all switch on it.
 */
public class LogInSignUpActivity extends BaseActivity implements LogInSignUpMvpView {

    /**
     * The name and phone fields are visible only in sign-up mode; setVisibilityAndText toggles
     * both.
     */
    @BindView(R.id.name_text)
    EditText mName;
    @BindView(R.id.browse_button)
    Button mBrowseButton;
    /**
     * The submit button for both modes. Its text and tag hold the current mode's label, and it
     * stays dimmed and unclickable until checkEditTextFields accepts the fields.
     */
    @BindView(R.id.sign_up_button)
    Button mSignUpButton;
    @BindView(R.id.forgot_password)
    TextView mForgotPassword;
    @BindView(R.id.email_text)
    EditText mEmail;
    @BindView(R.id.phone_number)
    EditText mPhoneNumber;
    @BindView(R.id.password_text)
    EditText mPassword;
    @BindView(R.id.see_password)
    ImageButton mSeePasswordButton;
    /**
     * The link that switches modes. Its text is the label of the mode it leads to, and goToLog
     * compares against that text.
     */
    @BindView(R.id.clickable_sign_in)
    TextView mLogButton;
    @BindView(R.id.account_text)
    TextView mAccountText;
    @BindView(R.id.background)
    LinearLayout mBackgroundLayout;
    /**
     * Visible only on the sign-in screen, in the place where sign-up mode shows the browse button.
     */
    @BindView(R.id.holder)
    View mHolder;

    @Inject
    LogInSignUpPresenter mPresenter;

    /**
     * Only ever tested against null. It starts as the intent extra and is then set by the two
     * screen builders.
     */
    String mSignUpMode;

    /**
     * Cached before either screen is built, because the builders and the click handlers read their
     * strings through it.
     */
    Resources mRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and attaching happen before the layout exists. The matching detach is in
        // onDestroy.
        injectDataToPresenter();
        setContentView(R.layout.activity_signup);
        // Binding must follow setContentView and precede makeSignUpScreen or makeSignInScreen,
        // since both touch the bound views.
        ButterKnife.bind(this);
        mRes = getResources();

        mSignUpMode = getIntent().getStringExtra("Sign up");
        if(mSignUpMode != null) {
            makeSignUpScreen();
        } else {
            makeSignInScreen();
        }

        // Watchers are attached after the mode is chosen; checkEditTextFields reads the mode, so
        // the name watcher serves a later switch to sign-up too.
        setEditTextListeners();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(String message) {
        new ErrorDialog().show(getSupportFragmentManager(), "Error");
    }

    @Override
    public void callLogin() {
        callRetrofitLogIn();
    }

    @Override
    public void callSaveDetailsToSharedPref() {
        saveDetailsToSharedPref();
    }

    @Override
    public void goToHome() {
        goToHomePage();
    }

    @Override
    protected void onDestroy() {
        // The presenter's detachView disposes the pending request, so no response callback reaches
        // this activity after it is destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }

    public void injectDataToPresenter() {
        // Fills mPresenter through the activity component. attachView must come after this,
        // because the field is null until then.
        activityComponent().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while some view has focus closes the soft keyboard, including a touch that
        // lands on a field. The event still goes through super, so the touch otherwise behaves as
        // usual.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each of the four fields calls checkEditTextFields on every change, so the submit button
     * follows the current input. This includes the programmatic clears made by makeTextEmpty.
     */
    public void setEditTextListeners() {
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkEditTextFields();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkEditTextFields();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkEditTextFields();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEditTextFields();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only gates the submit button; the format checks run at submit time. Sign-up needs a
     * non-blank name, email and phone, a phone that PhoneNumberUtils.isGlobalPhoneNumber accepts,
     * and a trimmed password of 4 or more characters. Sign-in needs only the email and the
     * password. Example: the password "ab c" trims to length 4 and enables the button, but
     * validatePassword rejects it at submit because of the space.
     */
    public void checkEditTextFields() {
        if(mSignUpMode != null) {
            if(mName.getText().toString().trim().isEmpty() || mEmail.getText().toString().trim().isEmpty() || mPhoneNumber.getText().toString().trim().isEmpty() ||
                    !PhoneNumberUtils.isGlobalPhoneNumber(mPhoneNumber.getText().toString()) || mPassword.getText().toString().trim().length() < 4) {
                makeButtonGrayOut();
            } else {
                makeButtonClickable();
            }
        } else {
            if(mEmail.getText().toString().trim().isEmpty() || mPassword.getText().toString().trim().length() < 4) {
                makeButtonGrayOut();
            } else {
                makeButtonClickable();
            }
        }
    }

    /**
     * The 0.5 alpha only dims the button. setClickable(false) is what stops taps from reaching
     * goToSignUp.
     */
    private void makeButtonGrayOut() {
        mSignUpButton.setAlpha(0.5f);
        mSignUpButton.setClickable(false);
    }

    private void makeButtonClickable() {
        mSignUpButton.setAlpha(1f);
        mSignUpButton.setClickable(true);
    }

    private void hidePassword() {
        // A text field of the password variation, reapplied so the field starts masked on each
        // mode switch; the eye button's tag says so too.
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPassword.setTag("hide_pass");
    }

    /**
     * Accepts four or more characters, each a letter, digit or underscore, with nothing else:
     * "abc1" passes, while "ab-1" and "ab c" fail. "Ok" is a sentinel that callers compare with
     * equals; any other return value is the message to show.
     */
    private String validatePassword() {
        Pattern pattern = Pattern.compile("^[\\d\\w]{4,}$");
        Matcher matcher = pattern.matcher(mPassword.getText().toString());
        if(matcher.matches() == true) {
            return "Ok";
        }
        return "Password needs to contain at least 4 characters, numbers or/and letters";
    }

    private String validateEmail() {
        String email = mEmail.getText().toString().trim();
        Matcher matcher = PatternsCompat.EMAIL_ADDRESS.matcher(email);
        if(email.contains(" ")) {
            return "Email address can't contain a space character";
        } else {
            if(!matcher.matches()) {
                return "Not a valid email format";
            } else {
                return "Ok";
            }
        }

    }

    /**
     * The email is checked before the password, so at most one toast shows, and the email message
     * wins when both fail. Name and phone are not checked here; only the button gating in
     * checkEditTextFields requires them.
     */
    public void callRetrofitSignUp() {
        String emailValidation = validateEmail();
        String passwordValidation = validatePassword();
        if(!emailValidation.equals("Ok")) {
           Toast.makeText(LogInSignUpActivity.this, emailValidation, Toast.LENGTH_SHORT).show();
        } else if(!passwordValidation.equals("Ok")) {
            Toast.makeText(LogInSignUpActivity.this, passwordValidation, Toast.LENGTH_SHORT).show();
        } else {
            // Sends the trimmed email that validation looked at.
            mPresenter.signUp(mName.getText().toString(), mEmail.getText().toString().trim(), mPhoneNumber.getText().toString(),mPassword.getText().toString());
        }

    }

    /**
     * Uses the same checks in the same order as callRetrofitSignUp. It is also reached through
     * callLogin after a successful sign-up, where it reads the fields again, so the new account
     * logs in with whatever is still typed.
     */
    public void callRetrofitLogIn() {
        String emailValidation = validateEmail();
        String passwordValidation = validatePassword();
        if(!emailValidation.equals("Ok")) {
            Toast.makeText(LogInSignUpActivity.this, emailValidation, Toast.LENGTH_SHORT).show();
        } else if(!passwordValidation.equals("Ok")) {
            Toast.makeText(LogInSignUpActivity.this, passwordValidation, Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.logIn(mEmail.getText().toString().trim(), mPassword.getText().toString());
        }
    }

    public void saveDetailsToSharedPref() {
        // Preferences is built with this activity as its context; what gets stored is decided
        // inside saveUserDetails.
        Preferences preferences = new Preferences(this);
        preferences.saveUserDetails();
    }

    public void goToHomePage() {
        Intent intent = new Intent(LogInSignUpActivity.this, DashboardActivity.class);
        startActivity(intent);
        // finish removes this screen from the back stack, so pressing Back on the dashboard does
        // not return here.
        finish();
    }

    @OnClick(R.id.browse_button)
    public void goToMainPage() {
        // Drops any stored bearer token before opening the dashboard. Unlike goToHomePage, this
        // activity stays on the back stack.
        MainApplication.token = null;
        Intent intent = new Intent(LogInSignUpActivity.this, DashboardActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.forgot_password)
    public void goToForgotPassword() {
        Intent intent = new Intent(LogInSignUpActivity.this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.sign_up_button)
    public void goToSignUp() {
        // The tag is the label that setVisibilityAndText gave the button, compared here against
        // the two resource strings. A tag that matches neither does nothing.
        if(mSignUpButton.getTag().equals(mRes.getString(R.string.sign_up))) {
            callRetrofitSignUp();
        } else if(mSignUpButton.getTag().equals(mRes.getString(R.string.signIn))) {
            callRetrofitLogIn();
        }

    }

    @OnClick(R.id.clickable_sign_in)
    public void goToLog() {
        // The link's text names the mode it leads to, so a link showing the sign-in label builds
        // the sign-in screen, and any other text builds the sign-up screen.
        if(mLogButton.getText().equals(mRes.getString(R.string.signIn))) {
            makeSignInScreen();
        } else {
            makeSignUpScreen();
        }
    }

    @OnClick(R.id.see_password)
    public void seePassword() {
        // The tag is the only record of whether the text is masked, so it must already be set.
        // hidePassword sets it in both screen builders, and one of them always runs in onCreate
        // before any click. HideReturnsTransformationMethod shows the characters as typed.
        if(mPassword.getTag().equals("hide_pass")) {
            mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPassword.setTag("pass");
        } else {
            mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPassword.setTag("hide_pass");
        }
    }

    private void makeSignInScreen() {
        // Resetting mSignUpMode makes checkEditTextFields apply the sign-in rules.
        mSignUpMode = null;
        mBackgroundLayout.setBackgroundColor(getApplication().getResources().getColor(R.color.gray_button));
        // Arguments: name GONE, phone GONE, holder VISIBLE, browse GONE, then the account text,
        // the link label leading to sign-up, and the sign-in button label.
        setVisibilityAndText(View.GONE, View.GONE, View.VISIBLE, View.GONE, mRes.getString(R.string.account1), mRes.getString(R.string.sign_up), mRes.getString(R.string.signIn));
        hidePassword();
        // Empty fields can never pass checkEditTextFields, so the button starts dimmed. Once the
        // watchers are attached, the clears made by makeTextEmpty re-run that same check.
        makeButtonGrayOut();
        makeTextEmpty();
    }

    private void makeSignUpScreen() {
        // Any non-null value here selects the sign-up rules in checkEditTextFields.
        mSignUpMode = "Sign up";
        mBackgroundLayout.setBackgroundColor(getApplication().getResources().getColor(R.color.blue));
        // The mirror of the sign-in arguments: name, phone and browse become VISIBLE, holder
        // becomes GONE, and the link now leads to sign-in.
        setVisibilityAndText(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, mRes.getString(R.string.account), mRes.getString(R.string.signIn), mRes.getString(R.string.sign_up));
        hidePassword();
        makeButtonGrayOut();
        makeTextEmpty();
    }

    /**
     * The button's tag is set to the same string as its text, so goToSignUp can tell the modes
     * apart by comparing it with R.string.sign_up or R.string.signIn.
     */
    private void setVisibilityAndText(int name, int phone, int holder, int browse, String account, String log, String sign) {
        mName.setVisibility(name);
        mPhoneNumber.setVisibility(phone);
        mAccountText.setText(account);
        mLogButton.setText(log);
        mSignUpButton.setText(sign);
        mSignUpButton.setTag(sign);
        mHolder.setVisibility(holder);
        mBrowseButton.setVisibility(browse);
    }

    /**
     * Clears name, email and password. Each setText(null) empties its field and fires that field's
     * watcher.
     */
    private void makeTextEmpty() {
        mName.setText(null);
        mEmail.setText(null);
        mPassword.setText(null);
    }
}
