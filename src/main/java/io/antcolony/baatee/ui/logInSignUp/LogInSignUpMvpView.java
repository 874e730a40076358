/*
 * Callbacks the presenter makes on the login screen for messages, errors and steps after a
 * request.
 */
package io.antcolony.baatee.ui.logInSignUp;

import io.antcolony.baatee.ui.base.MvpView;

public interface LogInSignUpMvpView extends MvpView {
    void showToast(String text);

    void onError(String message);

    void callLogin();

    void callSaveDetailsToSharedPref();

    void goToHome();
}
