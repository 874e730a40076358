/*
 * Tells the user that a request failed, in a popup of the same size and background as the other
 * dialogs. The ok button only dismisses it.
 */
package io.antcolony.baatee.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.R;

public class ErrorDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.error_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        newDimensions();
        super.onStart();
    }

    @OnClick(R.id.ok_button)
    void okClicked() {
        getDialog().dismiss();
    }

    private void newDimensions() {
        int dialogWidth = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int dialogHeight = getResources().getDimensionPixelSize(R.dimen.popup_height);

        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        getDialog().getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.dialog_background));
    }
}
