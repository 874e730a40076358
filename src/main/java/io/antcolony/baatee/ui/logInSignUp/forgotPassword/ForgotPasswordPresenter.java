/*
 * Sends a password-reset request through DataManager and reports the outcome to the attached view.
 * attachView must run before resetPassword, because results go to the stored view reference. The
 * request runs on the io scheduler and is observed on the main thread. The reply's "message"
 * string goes to showToast, and network or parse failures go to onError with a fixed text. The
 * current subscription is kept so that a new request or detachView can dispose of it.
 */
package io.antcolony.baatee.ui.logInSignUp.forgotPassword;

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

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordMvpView> {

    private DataManager mDataManager;
    private ForgotPasswordMvpView mForgotPasswordMvpView;
    /**
     * Holds only the latest request's subscription, assigned in onSubscribe.
     */
    private Disposable mDisposable;


    @Inject
    ForgotPasswordPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ForgotPasswordMvpView mvpView) {
        super.attachView(mvpView);
        mForgotPasswordMvpView = mvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void resetPassword(String email) {
        // Any earlier request still in flight is disposed first, so only the newest reply reaches
        // the view.
        RxUtil.dispose(mDisposable);
        mDataManager.resetPassword(email)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }


            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body and may throw IOException; a body like
                    // {"message":"Check your inbox"} yields that text.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // getString throws if "message" is missing; the catch then shows the error
                    // dialog and the screen stays open.
                    String message = jsonObject.getString("message");
                    mForgotPasswordMvpView.showToast(message);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    mForgotPasswordMvpView.onError("Something went wrong...Please try later!");
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mForgotPasswordMvpView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
