/*
 * Profile edit screen that shows the current user's name, email and phone, and copies each field's
 * text into public static strings whenever it changes. On view creation it gets a ProfilePresenter
 * injected through ProfileActivity's component, attaches itself, and asks for the user info. The
 * answer comes back through setUserInfo, and failures through onError as an ErrorDialog. The
 * presenter is detached in onDestroy, and sign-out is handed to ProfileActivity.
 */
package io.antcolony.baatee.ui.profile.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.User;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.profile.ProfileActivity;
import io.antcolony.baatee.ui.profile.ProfileMvpView;
import io.antcolony.baatee.ui.profile.ProfilePresenter;

import java.util.Objects;

import javax.inject.Inject;

public class EditProfileFragment extends Fragment implements ProfileMvpView {


    @Inject
    ProfilePresenter mProfilePresenter;

    @BindView(R.id.users_name)
    EditText mUserName;
    @BindView(R.id.users_email)
    EditText mEmail;
    @BindView(R.id.users_phone_number)
    EditText mUserPhoneNumber;
    @BindView(R.id.users_password)
    EditText mPassword;
    @BindView(R.id.sign_out_button)
    Button mSignOutButton;

    /**
     * Static, so the last non-empty values outlive the fragment; an edit that empties a field
     * leaves the previous value in place.
     */
    public static String mNameText, mEmailText, mPhoneNumberText, mPasswordText;

    public EditProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_edit_profile, container, false);

        ButterKnife.bind(this, view);

        // Must run before getUserDetails, because this is where the presenter is injected and
        // attached. A host that is not ProfileActivity fails with ClassCastException.
        injectDataForPresenter();

        getUserDetails();


        return view;
    }


    private void getUserDetails() {
        mProfilePresenter.getUserInfo();
    }

    private void injectDataForPresenter() {
        ((ProfileActivity) Objects.requireNonNull(getActivity())).activityComponent().inject(this);
        mProfilePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // The null check covers destruction before onCreateView has injected the presenter.
        if (mProfilePresenter != null) {
            mProfilePresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void setUserInfo(User userDetails) {
        // setText triggers the OnTextChanged handlers, so loading user info also fills the static
        // name, email and phone strings.
        mUserName.setText(userDetails.getName());
        mEmail.setText(userDetails.getEmail());
        // A null phone becomes an empty string; otherwise the value's toString is shown.
        mUserPhoneNumber.setText(userDetails.getPhone() == null ? "" : userDetails.getPhone().toString());

    }


    @Override
    public void onError(String msg) {
        // msg is not shown; the dialog is generic and added under the tag "Error".
        new ErrorDialog().show(Objects.requireNonNull(getActivity())
                .getSupportFragmentManager(), "Error");
    }

    @Override
    public void onSuccess(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }


    @OnClick(R.id.sign_out_button)
    void signOut() {
        ((ProfileActivity) Objects.requireNonNull(getActivity())).signOut();
    }

    @OnTextChanged(R.id.users_name)
    void nameChanged() {
        // For example, clearing the name field shows a toast, and mNameText keeps the previous
        // name.
        if (mUserName.getText() != null && mUserName.getText().length() != 0)
            mNameText = mUserName.getText().toString();
        else
            Toast.makeText(getContext(), "Name field can't be empty", Toast.LENGTH_LONG).show();
    }

    @OnTextChanged(R.id.users_email)
    void emailChanged() {
        if (mEmail.getText() != null && mEmail.getText().length() != 0)
            mEmailText = mEmail.getText().toString();
        else
            Toast.makeText(getContext(), "Email field can't be empty", Toast.LENGTH_LONG).show();
    }

    @OnTextChanged(R.id.users_phone_number)
    void phoneNumberChanged() {
        // Unlike the other fields, an empty phone shows no toast; it just keeps the previous
        // value.
        if (mUserPhoneNumber.getText() != null && mUserPhoneNumber.getText().length() != 0)
            mPhoneNumberText = mUserPhoneNumber.getText().toString();
    }

    @OnTextChanged(R.id.users_password)
    void passwordChanged() {
        if (mPassword.getText() != null && mPassword.getText().length() != 0)
            mPasswordText = mPassword.getText().toString();
        else
            Toast.makeText(getContext(), "Password field can't be empty", Toast.LENGTH_LONG).show();
    }
}
