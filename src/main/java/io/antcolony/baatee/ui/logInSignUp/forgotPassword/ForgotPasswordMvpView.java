/*
 * Callbacks the forgot-password presenter uses to hand its screen either the server's message or a
 * failure.
 */
package io.antcolony.baatee.ui.logInSignUp.forgotPassword;

import io.antcolony.baatee.ui.base.MvpView;

public interface ForgotPasswordMvpView extends MvpView {

    public void showToast(String message);

    public void onError(String message);
}
