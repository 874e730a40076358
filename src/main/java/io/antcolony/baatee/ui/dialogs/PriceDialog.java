/*
 * Lets the user pick a price range from the price strings passed in the "prices" argument.
 * onCreateView binds the layout, reads the list and adds one button per price to each of two
 * columns: the left in list order for the lowest price, the right in reverse order for the
 * highest. Each column keeps its own selection by remembering the highlighted button's id and
 * resetting that button when another is clicked. The choose button hands both chosen strings to
 * the hosting FilterActivity and then dismisses; cancel only dismisses.
 */
package io.antcolony.baatee.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.filters.FilterActivity;

import java.util.ArrayList;
import java.util.Objects;

public class PriceDialog extends DialogFragment {

    @BindView(R.id.left_side)
    LinearLayout mLowestPriceLayout;
    @BindView(R.id.right_side)
    LinearLayout mHighestPriceLayout;
    @BindView(R.id.choose_button)
    Button mChoosePrice;
    @BindView(R.id.cancel_button)
    Button mCancelButton;

    /**
     * Filled by getBundleArguments, which must run before the button methods iterate over it.
     */
    private ArrayList<String> mPriceList;
    /**
     * -1 means nothing chosen yet in that column; button ids here start at 0, so no button matches
     * it.
     */
    private int mLowestPriceButtonId = -1;
    private int mHighestPriceButtonId = -1;
    /**
     * Texts of the highlighted buttons; each stays null until a button in its column is clicked.
     */
    private String mLowestPrice;
    private String mHighestPrice;
    /**
     * Kept so the click listeners can look up the previously highlighted button by id.
     */
    private View mView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.dialog_price, container, false);
        ButterKnife.bind(this, mView);

        hideNavBar();
        // The list must be read before setButtonsToDialog, which uses its size and entries.
        getBundleArguments();
        setButtonsToDialog();
        return mView;
    }

    @Override
    public void onStart() {
        // The size is applied after super.onStart has shown the dialog.
        super.onStart();
        newDimensions();
    }

    /**
     * here we receive the price list passed in the arguments.
     */
    private void getBundleArguments() {
        // The fragment must be created with arguments that hold a "prices" string list.
        mPriceList = getArguments().getStringArrayList("prices");
    }

    /**
     * here we resize the dialog dimension.
     */
    private void newDimensions() {
        int dialogWidth = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int dialogHeight = getResources().getDimensionPixelSize(R.dimen.popup_height);

        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        getDialog().getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.dialog_background));

    }

    /**
     * to fill the dialog with a button for each price.
     */
    private void setButtonsToDialog() {
        // The two columns use separate id ranges, 0 to n-1 and n to 2n-1, so calling order changes
        // no id.
        setHighestPriceButtons();
        setLowestPriceButtons();
    }

    /**
     * here we hide the navbar which the screen shows in the bottom.
     */
    private void hideNavBar() {
        Objects.requireNonNull(getDialog()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
        getDialog().setOnShowListener(dialog -> {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
        });
    }

    /**
     * here to set the buttons in the dialog for choosing the lowest price.
     */
    private void setLowestPriceButtons() {

        // Example with prices ["a","b","c"]: buttons "a", "b", "c" get ids 0, 1, 2 in that order.
        for (int i = 0; i < mPriceList.size(); i++) {
            Button button = new Button(getContext());
            button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            button.setText(mPriceList.get(i));
            // The id is the key findViewById uses when the selection moves to another button.
            button.setId(i);
            button.setBackground(null);
            button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            button.setOnClickListener(v -> {

                // Clicking a different button after an earlier choice resets the earlier one to no
                // background and black text; clicking the same button again only reapplies the
                // highlight.
                if (button.getId() != mLowestPriceButtonId && mLowestPriceButtonId != -1) {
                    Button previousButton = mView.findViewById(mLowestPriceButtonId);
                    previousButton.setBackground(null);
                    previousButton.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.black));
                }
                // Stored so the next click in this column can find and reset this button.
                mLowestPriceButtonId = button.getId();
                mLowestPrice = button.getText().toString();

                button.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.button_background_for_rent));
                button.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white));

            });
            mLowestPriceLayout.addView(button);
        }
    }

    /**
     * here to set the buttons in the dialog for choosing the highest price.
     */
    private void setHighestPriceButtons() {
        // ids continue after the lowest price buttons' ids so both sets stay distinct
        int indexForId = mPriceList.size();

        // Walks the list backwards so the right column shows prices in reverse order; with
        // ["a","b","c"] the buttons are "c", "b", "a" with ids 3, 4, 5.
        for (int i = mPriceList.size() - 1; i >= 0; i--) {
            Button button = new Button(getContext());
            button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            button.setText(mPriceList.get(i));
            button.setId(indexForId);
            indexForId++;
            button.setBackground(null);
            button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            button.setOnClickListener(v -> {

                // Same selection logic as the lowest column, but with mHighestPriceButtonId, so
                // the two columns never affect each other.
                if (button.getId() != mHighestPriceButtonId && mHighestPriceButtonId != -1) {
                    Button previousButton = mView.findViewById(mHighestPriceButtonId);
                    previousButton.setBackground(null);
                    previousButton.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.black));
                }

                mHighestPriceButtonId = button.getId();
                mHighestPrice = button.getText().toString();

                button.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.button_background_for_rent));
                button.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white));
            });
            mHighestPriceLayout.addView(button);
        }
    }

    @OnClick(R.id.cancel_button)
    void closeDialog() {
        // Cancel passes nothing to the host, so its price button keeps its previous range.
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * here we dismiss the dialog and send the prices to the {@link io.antcolony.baatee.ui.filters.FilterActivity}.
     */
    @OnClick(R.id.choose_button)
    void setChosenPriceRange() {
        ((FilterActivity) Objects.requireNonNull(getActivity())).setPriceRangeToPriceButton(mLowestPrice, mHighestPrice);
        // Dismissed only after the FilterActivity has received both strings; a column left
        // unclicked is passed as null.
        Objects.requireNonNull(getDialog()).dismiss();
    }
}
