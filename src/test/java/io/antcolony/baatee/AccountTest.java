/*
 * Tests the account flows end to end through the screens against the stub server: sign up, log in,
 * password reset, sign out and a restart that restores the saved user. It also covers the form
 * checks and refused requests. The helpers build on one another: signUpForm walks from the
 * launcher to the form, logInForm switches that form to log in, and logIn submits it and waits for
 * the dashboard. Each test then checks MainApplication's static token, userId and mIsUserLogged
 * fields alongside what the stub server recorded.
 */
package io.antcolony.baatee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import io.antcolony.baatee.start.Screens;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.logInSignUp.LogInSignUpActivity;
import io.antcolony.baatee.ui.logInSignUp.forgotPassword.ForgotPasswordActivity;
import io.antcolony.baatee.ui.profile.ProfileActivity;
import io.antcolony.baatee.ui.splashScreen.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    /** From the launcher through the country choice (UAE) to the form, which opens on sign up. */
    private static Activity signUpForm() {
        // AppTest clears the country before each test, so the splash opens the country choice,
        // which Screens.next returns.
        Activity countryChoice = Screens.next(Screens.launcher());
        Screens.click(countryChoice.findViewById(R.id.uae_country_button));
        Screens.click(countryChoice.findViewById(R.id.next_button));
        return Screens.next(countryChoice);
    }

    private static Activity logInForm() {
        Activity form = signUpForm();
        // The same activity switches to log in through the sign-in link rather than opening a new
        // screen.
        Screens.click(form.findViewById(R.id.clickable_sign_in));
        return form;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in from the form and returns the dashboard it opens, once its list has come. */
    private static Activity logIn(String email, String password) {
        Activity form = logInForm();
        type(form, R.id.email_text, email);
        type(form, R.id.password_text, password);
        // In log-in mode the form is still submitted through sign_up_button.
        Screens.click(form.findViewById(R.id.sign_up_button));
        Activity home = Screens.next(form);
        assertTrue(home instanceof DashboardActivity);
        // The dashboard request carries the token: the server answers only a valid one.
        Screens.waitUntil(() -> Screens.text(home).contains("Marina apartment"));
        return home;
    }

    /** A new process: MainApplication's state is gone, the stored preferences stay. */
    private static void newProcess() {
        // These are the fields the splash fills again from Preferences (the country through
        // getCountry, the user through restoreUserDetails), so a restart test shows that they came
        // back from storage.
        MainApplication.token = null;
        MainApplication.userId = null;
        MainApplication.country = null;
        MainApplication.mIsUserLogged = false;
    }

    private static void fillSignUp(Activity form, String email, String password) {
        type(form, R.id.name_text, "Nora New");
        type(form, R.id.email_text, email);
        type(form, R.id.phone_number, "+97150001234");
        type(form, R.id.password_text, password);
    }

    @Test
    public void signUpRegistersAndLandsOnTheDashboardSignedIn() {
        Activity form = signUpForm();
        assertTrue(form instanceof LogInSignUpActivity);
        // A "+" in the address and the phone is kept; sign up then logs in with the same address.
        fillSignUp(form, "nora+homes@example.com", "nora1234");
        // The button becomes clickable only once every field passes the checks the form runs while
        // typing.
        assertTrue(form.findViewById(R.id.sign_up_button).isClickable());
        Screens.click(form.findViewById(R.id.sign_up_button));
        Activity home = Screens.next(form);
        assertTrue(home instanceof DashboardActivity);
        // The stub server knows the id only if the sign-up request reached it; the app must then
        // hold that same id.
        Integer id = server.userId("nora+homes@example.com");
        assertNotNull(id);
        assertEquals(id, MainApplication.userId);
        assertTrue(MainApplication.mIsUserLogged);
        Screens.click(home.findViewById(R.id.profile_layout));
        Activity profile = Screens.next(home);
        Screens.click(profile.findViewById(R.id.edit_profile_button));
        // The profile's edit screen shows what the server stored, so the text proves both the
        // address and the phone arrived unchanged.
        Screens.waitUntil(() -> Screens.text(profile).contains("Email\nnora+homes@example.com\nPhone number\n+97150001234"));
    }

    @Test
    public void logInSetsTheUserAndOpensTheDashboard() {
        logIn("owner@example.com", "secret123");
        assertEquals(server.userId("owner@example.com"), MainApplication.userId);
        // The stored token carries its "Bearer " scheme; trim lets surrounding whitespace pass.
        assertTrue(MainApplication.token.trim().startsWith("Bearer "));
        assertTrue(MainApplication.mIsUserLogged);
    }

    @Test
    public void forgotPasswordShowsTheServersReplyForAKnownAndAnUnknownEmail() {
        Activity form = logInForm();
        Screens.click(form.findViewById(R.id.forgot_password));
        Activity reset = Screens.next(form);
        assertTrue(reset instanceof ForgotPasswordActivity);
        // A mistyped address is named, and the screen stays for it to be corrected.
        type(reset, R.id.email_text, "buyer.example.com");
        Screens.click(reset.findViewById(R.id.reset_password_button));
        // The format check runs on the device, so its toast appears at once, with no request and
        // no wait.
        assertEquals("Not a valid email format", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        type(reset, R.id.email_text, "buyer@example.com");
        Screens.click(reset.findViewById(R.id.reset_password_button));
        // Only the server's reply closes the screen, so the test waits for the finish and then
        // reads the toast, which holds the server's text.
        Screens.waitUntil(reset::isFinishing);
        assertEquals("We have e-mailed your password reset link!", ShadowToast.getTextOfLatestToast());

        // The log-in form is still under the closed reset screen, so it can open a second one.
        Screens.click(form.findViewById(R.id.forgot_password));
        Activity again = Screens.next(form);
        type(again, R.id.email_text, "nobody@example.com");
        Screens.click(again.findViewById(R.id.reset_password_button));
        Screens.waitUntil(again::isFinishing);
        // An unknown address also closes the screen; only the server's message differs.
        assertEquals("We can't find a user with that e-mail address.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signOutFromTheProfileReturnsThroughTheSplashAsAGuest() {
        Activity home = logIn("agent@example.com", "agent456");
        Screens.click(home.findViewById(R.id.profile_layout));
        Activity profile = Screens.next(home);
        assertTrue(profile instanceof ProfileActivity);
        Screens.click(profile.findViewById(R.id.sign_out_button));
        Activity splash = Screens.next(profile);
        assertTrue(splash instanceof SplashActivity);
        // The country stays stored, so the splash opens the dashboard, as a guest.
        assertTrue(Screens.next(splash) instanceof DashboardActivity);
        assertNull(MainApplication.token);
        assertNull(MainApplication.userId);
        assertFalse(MainApplication.mIsUserLogged);
    }

    @Test
    public void restartAfterLogInOpensTheDashboardSignedIn() {
        logIn("buyer@example.com", "buyer789");
        // newProcess leaves the stored preferences, so the launcher skips the country choice and
        // goes straight to the dashboard.
        newProcess();
        Activity home = Screens.next(Screens.launcher());
        assertTrue(home instanceof DashboardActivity);
        assertEquals("UAE", MainApplication.country);
        assertEquals(server.userId("buyer@example.com"), MainApplication.userId);
        assertTrue(MainApplication.mIsUserLogged);
        // The restored token is still accepted: the dashboard loads with it.
        Screens.waitUntil(() -> Screens.text(home).contains("Marina apartment"));
    }

    // Rules and error paths the jobs rest on.

    @Test
    public void signUpFormChecksKeepTheButtonOffOrShowTheirMessage() {
        Activity form = signUpForm();
        fillSignUp(form, "nora@example.com", "abc");
        // A three-character password keeps the button off.
        assertFalse(form.findViewById(R.id.sign_up_button).isClickable());
        type(form, R.id.phone_number, "call me");
        type(form, R.id.password_text, "abcd");
        // With a four-character password, the text "call me" in the phone field still keeps the
        // button off, so the phone is checked while typing as well.
        assertFalse(form.findViewById(R.id.sign_up_button).isClickable());

        // fillSignUp resets every field, so here only the missing "@" is wrong; that check runs on
        // the click and shows a toast instead of disabling the button.
        fillSignUp(form, "nora.example.com", "abcd");
        Screens.click(form.findViewById(R.id.sign_up_button));
        assertEquals("Not a valid email format", ShadowToast.getTextOfLatestToast());
        fillSignUp(form, "nora@example.com", "ab-12");
        Screens.click(form.findViewById(R.id.sign_up_button));
        // A hyphen passes the length rule but fails the characters rule, which is also checked
        // only on the click.
        assertEquals("Password needs to contain at least 4 characters, numbers or/and letters", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts created the account on the server.
        assertNull(server.userId("nora@example.com"));
    }

    @Test
    public void refusedSignUpOrLogInKeepsTheUserOnTheFormAsAGuest() {
        Activity form = signUpForm();
        fillSignUp(form, "owner@example.com", "other99");
        Screens.click(form.findViewById(R.id.sign_up_button));
        // The duplicate address is refused by the server, so the test waits for its reply to
        // appear as a toast.
        Screens.waitUntil(() -> "The email has already been taken.".equals(ShadowToast.getTextOfLatestToast()));

        Screens.click(form.findViewById(R.id.clickable_sign_in));
        type(form, R.id.email_text, "owner@example.com");
        type(form, R.id.password_text, "wrong123");
        Screens.click(form.findViewById(R.id.sign_up_button));
        // The refusal for a wrong password names the address; the test polls because the reply is
        // asynchronous.
        Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast().contains("owner@example.com"));
        // No screen was started and the form stays open, with no token and no signed-in flag.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
        assertNull(MainApplication.token);
        assertFalse(MainApplication.mIsUserLogged);
    }
}
