/*
 * Shows seven country buttons and keeps one of them highlighted as the selection. Its mode depends
 * on whether setView was called before the view was created. With a CountryMvpView, it clears
 * MainApplication.country, writes each tap into it, and calls makeButtonClickable. Without one, it
 * highlights the button whose tag equals MainApplication.country, and taps are recorded only in
 * the static mSelectedCountry. Highlighting tints the button background with a MULTIPLY color
 * filter and swaps the text color. mSelectedButtonId records which button to turn back to white.
 */
package io.antcolony.baatee.ui.profile.sections;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.countryChoice.CountryMvpView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class CountryFragment extends Fragment {

    /**
     * Static, so it holds the last tapped button's tag across instances and can be read without a
     * fragment reference; it is set in both modes.
     */
    public static String mSelectedCountry;
    @BindView(R.id.kuwait_country_button)
    Button mKuwaitButton;
    @BindView(R.id.saudi_arabia_country_button)
    Button mArabiaButton;
    @BindView(R.id.jordan_button)
    Button mJordanButton;
    @BindView(R.id.uae_country_button)
    Button mUaeButton;
    @BindView(R.id.oman_country_button)
    Button mOmanButton;
    @BindView(R.id.qatar_country_button)
    Button mQatarButton;
    @BindView(R.id.bahrain_country_button)
    Button mBahrainButton;

    private View mView;
    /**
     * -1 means no button is highlighted yet; any other value is the view id of the highlighted
     * button.
     */
    private int mSelectedButtonId = -1;
    /**
     * Null until setView is called. onCreateView checks it, so setView must run before the view is
     * created for country-choice behaviour to apply.
     */
    private CountryMvpView mCountryMvpView;

    public CountryFragment() {
        mCountryMvpView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_country, container, false);
        ButterKnife.bind(this, mView);

        if (mCountryMvpView != null) {
            // Country choice activity
            MainApplication.country = null;
        } else {
            // profile activity
            selectCountry();
        }
        return mView;
    }

    public void setView(CountryMvpView mvpView) {
        mCountryMvpView = mvpView;
    }

    private void selectCountry() {
        // Each button is compared on its own, so the order of this list only affects which buttons
        // are painted first.
        ArrayList<Button> buttonArrayList = new ArrayList<>(
                Arrays.asList(mKuwaitButton, mArabiaButton, mJordanButton, mUaeButton, mOmanButton, mQatarButton,
                        mBahrainButton));
        for (int i = 0; i < buttonArrayList.size(); i++) {
            // A null MainApplication.country matches no tag, so every button ends up white.
            if (buttonArrayList.get(i).getTag().equals(MainApplication.country)) {
                // For example, if country equals Jordan's tag, makeButtonBlue records Jordan's id.
                // Later non-matching buttons go white through makeButtonWhite, which leaves
                // mSelectedButtonId unchanged.
                makeButtonBlue(buttonArrayList.get(i).getId());
            } else {
                makeButtonWhite(buttonArrayList.get(i).getId());
            }
        }
    }

    @OnClick(R.id.kuwait_country_button)
    public void chooseKuwait() {
        // Each tap handler passes its own button's id to makeButtonBlue, which handles the
        // highlighting.
        makeButtonBlue(mKuwaitButton.getId());
    }

    @OnClick(R.id.saudi_arabia_country_button)
    public void chooseArabia() {
        makeButtonBlue(mArabiaButton.getId());
    }

    @OnClick(R.id.uae_country_button)
    public void chooseUae() {
        makeButtonBlue(mUaeButton.getId());
    }

    @OnClick(R.id.jordan_button)
    public void chooseJordan() {
        makeButtonBlue(mJordanButton.getId());
    }

    @OnClick(R.id.oman_country_button)
    public void chooseOman() {
        makeButtonBlue(mOmanButton.getId());
    }

    @OnClick(R.id.qatar_country_button)
    public void chooseQatar() {
        makeButtonBlue(mQatarButton.getId());
    }

    @OnClick(R.id.bahrain_country_button)
    public void chooseBahrain() {
        makeButtonBlue(mBahrainButton.getId());
    }

    private void makeButtonBlue(int buttonId) {
        // Trace: on the first tap (-1), no button is whitened. Tapping Oman after Kuwait whitens
        // Kuwait and then highlights Oman. Tapping the same button again skips whitening and
        // reapplies blue.
        if (mSelectedButtonId == -1) {
            mSelectedButtonId = buttonId;
        } else if (mSelectedButtonId != buttonId) {
            makeButtonWhite(mSelectedButtonId);
        }
        mSelectedButtonId = buttonId;
        // The button is looked up inside mView, so the id must belong to this fragment's layout.
        Button clickedButton = mView.findViewById(buttonId);
        if (mCountryMvpView != null) {
            // The global country is written only in country-choice mode.
            MainApplication.country = String.valueOf(clickedButton.getTag());
        }
        mSelectedCountry = clickedButton.getTag().toString();
        // requireNonNull throws if the fragment is no longer attached to an activity when a tap
        // arrives.
        clickedButton.getBackground()
                .setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.blue),
                        PorterDuff.Mode.MULTIPLY);
        clickedButton.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white));
        if (mCountryMvpView != null) {
            mCountryMvpView.makeButtonClickable();
        }
    }

    /**
     * Reverses the highlight with a white tint and black text; it never changes mSelectedButtonId.
     */
    private void makeButtonWhite(int buttonId) {
        Button button = mView.findViewById(buttonId);
        button
                .getBackground().setColorFilter(ContextCompat
                        .getColor(Objects.requireNonNull(getActivity()), R.color.white),
                PorterDuff.Mode.MULTIPLY);
        button.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.black));
    }
}
