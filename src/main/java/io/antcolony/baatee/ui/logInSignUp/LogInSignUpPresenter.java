/*
 * Sends sign-up and log-in requests through DataManager, running them on the io scheduler and
 * delivering results on the main thread, then parses the JSON body to decide what the view does
 * next. A sign-up whose message says the user was created makes the view log in. A log-in that
 * returns an access token stores a bearer token, the logged-in flag and the user id in
 * MainApplication's static fields, saves preferences and sends the view home. A new request
 * disposes the previous subscription, and detachView disposes the current one.
 */
package io.antcolony.baatee.ui.logInSignUp;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.ui.base.BasePresenter;
import io.antcolony.baatee.util.RxUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class LogInSignUpPresenter extends BasePresenter<LogInSignUpMvpView> {

    /**
     * Set in attachView for the Observer callbacks, which call it directly.
     */
    private LogInSignUpMvpView mLogInSignUpMvpView;
    private DataManager mDataManager;
    /**
     * The subscription of the request in flight, replaced in each onSubscribe.
     */
    private Disposable mDisposable;

    @Inject
    LogInSignUpPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(LogInSignUpMvpView mvpView) {
        super.attachView(mvpView);
        mLogInSignUpMvpView = mvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null)
            mDisposable.dispose();
    }

    public void signUp(String name, String email, String phone, String password) {
        // Drops any earlier request before starting this one.
        RxUtil.dispose(mDisposable);
        // subscribeOn moves the network call to the io scheduler; observeOn delivers onNext and
        // onError on the main thread, where the view methods run.
        mDataManager.signUp(name, email, phone, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole response body into memory.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    String responseMessage = jsonObject.getString("message");
                    // Only this exact message counts as success. Any other message, such as a
                    // server rejection, is shown as a toast.
                    if (responseMessage.equals("Successfully created user!")) {
                        mLogInSignUpMvpView.callLogin();
                    } else {
                        mLogInSignUpMvpView.showToast(responseMessage);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The view receives a fixed message whatever the cause of the failure.
                mLogInSignUpMvpView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void logIn(String email, String password) {
        RxUtil.dispose(mDisposable);
        mDataManager.logIn(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Both stay null unless the body holds the matching key; a body with neither key
                // leads to the toast branch below with a null message.
                String token = null;
                String message = null;
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // A present access_token marks success and a message key marks failure;
                    // access_token is checked first.
                    if (jsonObject.has("access_token")) {
                        token = jsonObject.getString("access_token");
                        // The token is stored with its prefix as is: a token "abc" becomes "
                        // Bearer abc".
                        MainApplication.token = " Bearer " + token;
                        MainApplication.mIsUserLogged = true;
                        MainApplication.userId = jsonObject.getInt("user_id");
                        // Preferences are saved before goToHome below, so they are written before
                        // the screen is left.
                        mLogInSignUpMvpView.callSaveDetailsToSharedPref();
                    } else if (jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                        MainApplication.mIsUserLogged = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (HttpException e) {
                    e.printStackTrace();
                    mLogInSignUpMvpView.showToast("No user with " + email + "!");
                }

                // A non-null token opens the home screen; otherwise the server's message is shown
                // as a toast.
                if (token != null) {
                    MainApplication.token = " Bearer " + token;
                    mLogInSignUpMvpView.goToHome();
                } else {
                    mLogInSignUpMvpView.showToast(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A refusal of the server's (4xx) is reported to the user as an unknown email; a
                // network or server failure shows the error dialog.
                if (e instanceof HttpException && ((HttpException) e).code() < 500) {
                    mLogInSignUpMvpView.showToast("User with following email address " + email + " doesn't exist");
                } else {
                    mLogInSignUpMvpView.onError("Something went wrong...Please try later!");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
