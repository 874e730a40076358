/*
 * Hosts a CountryFragment that reports back through CountryMvpView, and keeps the Next button
 * dimmed and unclickable until that callback enables it. Next opens the log-in/sign-up screen with
 * a sign-up extra, Previous returns to the splash screen, and each finishes this activity.
 */
package io.antcolony.baatee.ui.countryChoice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.logInSignUp.LogInSignUpActivity;
import io.antcolony.baatee.ui.profile.sections.CountryFragment;
import io.antcolony.baatee.ui.splashScreen.SplashActivity;

public class CountryChoiceActivity extends BaseActivity implements CountryMvpView {

    @BindView(R.id.next_button)
    Button mNextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_choice);
        ButterKnife.bind(this);

        // A recreated screen has its fragment back, which reports to this activity now.
        if (savedInstanceState == null) {
            addCountryFragment();
        } else {
            ((CountryFragment) getSupportFragmentManager().findFragmentById(R.id.country_fragment)).setView(this);
        }
        // Runs after restoration too, so a recreated screen starts with Next disabled again until
        // the fragment calls makeButtonClickable.
        makeButtonGrayOut();

    }

    private void addCountryFragment() {
        CountryFragment countryFragment = new CountryFragment();
        // The fragment gets its callback target before the transaction is committed.
        countryFragment.setView(this);
        getSupportFragmentManager().beginTransaction().add(R.id.country_fragment, countryFragment).commit();

    }

    private void makeButtonGrayOut() {
        mNextButton.setAlpha(0.5f);
        mNextButton.setClickable(false);
    }

    @Override
    public void makeButtonClickable() {
        mNextButton.setAlpha(1f);
        mNextButton.setClickable(true);
    }

    @OnClick(R.id.previous_button)
    public void goToPrevious() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @OnClick(R.id.next_button)
    public void goToNextScreen() {
        Intent intent = new Intent(this, LogInSignUpActivity.class);
        // Marks the launch as sign-up with an extra whose key and value are both "Sign up".
        intent.putExtra("Sign up", "Sign up");
        startActivity(intent);
        finish();
    }

}
