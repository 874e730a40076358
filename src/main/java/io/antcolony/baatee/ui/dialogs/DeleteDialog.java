/*
 * Shows a confirmation dialog asking whether to delete a property, filled into the shared
 * R.layout.custome_dialog layout. onCreateView binds the views, sets the window flags, fills the
 * image, texts and button labels, and reads the property id from the arguments. onStart sizes the
 * window and onResume sets the flags again, clearing the not-focusable one of a dialog already
 * showing. The left button's tag picks its action: with the
 * delete tag, a click dismisses the dialog and asks the hosting ProfileActivity to delete the
 * stored id, while the right button only dismisses.
 */
package io.antcolony.baatee.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.logInSignUp.LogInSignUpActivity;
import io.antcolony.baatee.ui.profile.ProfileActivity;

import java.util.Objects;

public class DeleteDialog extends DialogFragment {
    /**
     * Assigned in onCreateView before deletePropertyDialog and the click handlers read strings
     * from it.
     */
    Resources mRes;
    @BindView(R.id.left_button)
    Button mLeftButton;
    @BindView(R.id.right_button)
    Button mRightButton;
    @BindView(R.id.dialog_image)
    ImageView mDialogImage;
    @BindView(R.id.question_text)
    TextView mQuestionText;
    @BindView(R.id.explanation_text)
    TextView mExplanationText;
    /**
     * Boxed so it stays null when the fragment was created without arguments.
     */
    private Integer propertyId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custome_dialog, container, false);
        // Binding must come before deletePropertyDialog, which writes into the bound views.
        ButterKnife.bind(this, view);
        hideNavBar();
        // Must be set before deletePropertyDialog, which takes every string from it.
        mRes = getResources();

        deletePropertyDialog();

        if (getArguments() != null) {
            // getInt returns 0 when the bundle has no "property_id" key.
            propertyId = getArguments().getInt("property_id");
        }
        return view;
    }

    @Override
    public void onStart() {
        // Runs before super.onStart, which shows the dialog, so the size and background are
        // already set when it appears.
        newDimensions();
        super.onStart();
    }

    @Override
    public void onResume() {
        // The flags and the show listener are applied again each time the fragment resumes, for
        // example after returning from another activity.
        hideNavBar();
        // A dialog already showing gets no new show event, so it takes input again here.
        if (getDialog().isShowing()) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        super.onResume();

    }

    @OnClick(R.id.left_button)
    void leftButtonFunctionality() {
        // Dismissed first, so the dialog is closed before a new activity starts or the delete
        // runs.
        getDialog().dismiss();
        // The tag, not the visible text, picks the action. deletePropertyDialog sets the delete
        // tag, so here the delete branch runs, and that branch requires the host activity to be a
        // ProfileActivity for the cast. A tag matching neither string only dismisses.
        if (mLeftButton.getTag().equals(mRes.getString(R.string.sign_up))) {
            Intent logInSignUpIntent = new Intent(getActivity(), LogInSignUpActivity.class);
            logInSignUpIntent.putExtra("Sign up", "Sign up");
            startActivity(logInSignUpIntent);
        } else if (mLeftButton.getTag().equals(mRes.getString(R.string.delete))) {
            ((ProfileActivity) Objects.requireNonNull(getActivity())).deleteProperty(propertyId);
        }
    }

    @OnClick(R.id.right_button)
    void rightButtonFunctionality() {
        getDialog().dismiss();
    }

    private void newDimensions() {
        // Both sizes are pixel values from dimension resources, so the dialog has a fixed size
        // whatever its content.
        int dialogWidth = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int dialogHeight = getResources().getDimensionPixelSize(R.dimen.popup_height);

        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        getDialog().getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.dialog_background));
    }


    private void hideNavBar() {
        // While FLAG_NOT_FOCUSABLE is set, the dialog window copies the activity's system UI
        // visibility, so the navigation bar state of the activity carries over when the dialog
        // opens.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getDialog().getWindow().
                getDecorView().
                setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
        // Once shown, the flag is cleared and the changed attributes are pushed to the
        // WindowManager so the dialog can take input again. A dialog holds one show listener, so
        // repeated calls from onResume replace it rather than stack.
        getDialog().setOnShowListener(dialog -> {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
                    .updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
        });
    }

    private void deletePropertyDialog() {

        mDialogImage.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.recycle_bin));

        mQuestionText.setText(mRes.getString(R.string.question_profile));

        mExplanationText.setText(mRes.getString(R.string.explanation));

        // Text and tag get the same string; leftButtonFunctionality compares the tag with
        // R.string.delete to choose the delete action.
        mLeftButton.setText(mRes.getString(R.string.delete));
        mLeftButton.setTag(mRes.getString(R.string.delete));

        // The cancel tag is never read; rightButtonFunctionality always just dismisses.
        mRightButton.setText(mRes.getString(R.string.cancel));
        mRightButton.setTag(mRes.getString(R.string.cancel));
    }

}
