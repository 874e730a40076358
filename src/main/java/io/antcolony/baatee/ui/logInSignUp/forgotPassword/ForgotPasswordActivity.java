/*
 * Screen where a user asks for a password reset by entering an email address. On creation it
 * injects and attaches the presenter, binds the layout, greys out the reset button and then
 * enables it once the field holds non-blank text. A tap on reset checks the trimmed address
 * locally. A failed check shows the reason as a toast, and a passing one hands the address to the
 * presenter. The presenter then reports back through showToast with the server's message, or
 * through onError, which opens an error dialog.
 */
package io.antcolony.baatee.ui.logInSignUp.forgotPassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.util.PatternsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;

import java.util.regex.Matcher;

import javax.inject.Inject;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordMvpView {

    @Inject
    ForgotPasswordPresenter mPresenter;

    @BindView(R.id.email_text)
    EditText mEmail;

    @BindView(R.id.reset_password_button)
    Button mResetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is injected and attached first, so it is ready before any click can reach
        // resetPassword.
        injectDataToPresenter();
        setContentView(R.layout.activity_reset_password);
        // Binding must come before disableResetButton and the text listener, because both
        // dereference the bound views.
        ButterKnife.bind(this);
        disableResetButton();
        onTextChangedListener();
    }

    /**
     * Half alpha and non-clickable together mark the button as inactive until some text arrives.
     */
    private void disableResetButton() {
        mResetPassword.setAlpha(0.5f);
        mResetPassword.setClickable(false);
    }

    public void onTextChangedListener() {
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank or whitespace-only value such as "   " leaves the button as it is, and
                // any non-blank character enables it.
                if (!mEmail.getText().toString().trim().isEmpty()) {
                    mResetPassword.setAlpha(1f);
                    mResetPassword.setClickable(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private String checkEmailField() {
        String email = mEmail.getText().toString().trim();
        String validateEmailFormat = "Not a valid email format";

        Matcher matcherMail = PatternsCompat.EMAIL_ADDRESS.matcher(email);

        if (email.contains(" ")) {
            validateEmailFormat = "Email address can't contain a space character";
        } else {
            if (!matcherMail.matches()) {
                validateEmailFormat = "Not a valid email format";
            } else {
                validateEmailFormat = "Ok";
            }
        }
        return validateEmailFormat;
    }

    private void injectDataToPresenter() {
        activityComponent().inject(this);
        mPresenter.attachView(this);
    }

    @OnClick(R.id.back_button)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.reset_password_button)
    public void resetPassword() {
        String validateFields = checkEmailField();
        if (validateFields.equals("Ok")) {
            // The trimmed string that was validated is sent.
            mPresenter.resetPassword(mEmail.getText().toString().trim());
        } else {
            // The screen stays open, so the user can correct the address.
            Toast.makeText(ForgotPasswordActivity.this, validateFields, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(ForgotPasswordActivity.this, message, Toast.LENGTH_LONG).show();
        // The server's reply also finishes the activity.
        goBack();
    }

    @Override
    public void onError(String error) {
        ErrorDialog errorDialog = new ErrorDialog();
        errorDialog.show(getSupportFragmentManager(), "Error");
    }
}
