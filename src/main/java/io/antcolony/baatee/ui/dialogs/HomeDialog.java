/*
 * Shows a popover listing the app's features with a sign-up offer, filled into the same
 * R.layout.custome_dialog layout DeleteDialog uses. onCreateView binds the views, applies the
 * window flags and calls homePopover to set the image, texts and button labels. onStart sizes the
 * window and onResume applies the flags again. The left button dismisses and opens
 * LogInSignUpActivity with a "Sign up" extra, and the right button only dismisses.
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

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.logInSignUp.LogInSignUpActivity;

/**
 * this {@link DialogFragment} is to show the description of what Baatee feature have.
 */
public class HomeDialog extends DialogFragment {
    /**
     * Assigned in onCreateView before homePopover and the click handlers read strings from it.
     */
    private Resources mRes;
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custome_dialog, container, false);
        // Binding must precede homePopover, which writes into the bound views.
        ButterKnife.bind(this, view);
        hideNavBar();
        mRes = getResources();
        homePopover();
        return view;
    }

    @Override
    public void onStart() {
        // Sized before super.onStart shows the dialog, so it appears at its final size.
        newDimensions();
        super.onStart();
    }

    @Override
    public void onResume() {
        // Applied again on every resume, for example after coming back from the sign-up screen.
        hideNavBar();
        // A dialog already showing gets no new show event, so it takes input again here.
        if (getDialog().isShowing()) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        super.onResume();
    }

    @OnClick(R.id.left_button)
    public void leftButtonFunctionality() {
        // Dismissed first, so the dialog is closed before the next activity starts.
        getDialog().dismiss();
        // Any tag other than the delete string opens sign-up. homePopover sets the sign-up tag, so
        // every left click here launches LogInSignUpActivity.
        if (!mLeftButton.getTag().equals(mRes.getString(R.string.delete))) {
            Intent logInSignUpIntent = new Intent(getActivity(), LogInSignUpActivity.class);
            logInSignUpIntent.putExtra("Sign up", "Sign up");
            startActivity(logInSignUpIntent);
        }
    }

    @OnClick(R.id.right_button)
    public void rightButtonFunctionality() {
        getDialog().dismiss();
    }

    /**
     * here we resize the dimension of the {@link  DialogFragment} to
     * can expand it on the screen.
     */
    private void newDimensions() {
        // Pixel sizes come from the same dimension resources the other dialogs use, so these
        // popups share one fixed size.
        int dialogWidth = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int dialogHeight = getResources().getDimensionPixelSize(R.dimen.popup_height);

        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        getDialog().getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.dialog_background));

    }

    /**
     * here we hide the navbar at the bottom of the screen.
     */
    public void hideNavBar() {
        // The not-focusable flag lets the dialog window copy the activity's system UI visibility
        // without taking focus. The show listener then clears the flag and pushes the updated
        // attributes to the WindowManager so the dialog accepts input, and each call replaces the
        // previous listener.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
        getDialog().setOnShowListener(dialog -> {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
        });
    }

    /**
     * here we show the dialog to with the text that describe what Baatee all features have.
     */
    public void homePopover() {

        mDialogImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.group_10));

        mQuestionText.setText(mRes.getString(R.string.all_features));

        mExplanationText.setText(mRes.getString(R.string.home_list));

        // Text and tag are the same sign-up string; only the tag is checked by
        // leftButtonFunctionality.
        mLeftButton.setText(mRes.getString(R.string.sign_up));
        mLeftButton.setTag(mRes.getString(R.string.sign_up));

        // The ok tag is never read; the right button always just dismisses.
        mRightButton.setText(mRes.getString(R.string.ok));
        mRightButton.setTag(mRes.getString(R.string.ok));

    }


}
