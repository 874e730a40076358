/*
 * Runs the profile screen's requests through DataManager and reports results to the attached view.
 * Each public method first disposes the current subscription and then starts a new request on the
 * io scheduler, with callbacks delivered on the main thread. It stores the new Disposable in the
 * shared mDisposable, so starting any request cancels one still in flight. attachView must come
 * before any request, because the callbacks call mProfileMvpView directly. detachView disposes
 * whatever subscription is live. Every failure reaches the view as the same generic message.
 */
package io.antcolony.baatee.ui.profile;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.model.UserData;
import io.antcolony.baatee.data.model.UserProperties;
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

public class ProfilePresenter extends BasePresenter<ProfileMvpView> {

    /**
     * The presenter's own copy of the attached view; it is set in attachView and is not cleared by
     * detachView.
     */
    private ProfileMvpView mProfileMvpView;
    private DataManager mDataManager;
    /**
     * One slot shared by all four requests; each onSubscribe overwrites it, so it always holds the
     * latest request.
     */
    private Disposable mDisposable;

    @Inject
    ProfilePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ProfileMvpView mvpView) {
        super.attachView(mvpView);
        mProfileMvpView = mvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers detaching before any request has subscribed.
        if (mDisposable != null)
            mDisposable.dispose();
    }


    public void getUserInfo() {
        // Cancels any earlier pending request. For example, if getUserInfo is followed quickly by
        // deleteProperty, the user info never arrives.
        RxUtil.dispose(mDisposable);
        // MainApplication.userId is converted with toString, so it must be set before this call.
        mDataManager.getUserDetails(MainApplication.userId.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(UserData userData) {
                        // Only the User part of the UserData response is passed to the view.
                        mProfileMvpView.setUserInfo(userData.getUser());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mProfileMvpView.onError("Something went wrong...Please try later!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void deleteProperty(Integer propertyId) {
        RxUtil.dispose(mDisposable);
        // A successful delete reloads the user's properties; only failure is reported.
        mDataManager.deleteProperty(propertyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        getUserProperties(String.valueOf(MainApplication.userId));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mProfileMvpView.onError("Something went wrong...Please try later!");

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public void updateUserInfo(String name, String email, String password, String phone) {
        RxUtil.dispose(mDisposable);
        mDataManager.editUsersInformation(name, email, password, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is read as JSON and its "message" string is shown. If the body
                        // can't be read or has no "message", the view gets onError.
                        String message = null;
                        try {
                            message = new JSONObject(responseBody.string()).getString("message");
                            mProfileMvpView.onSuccess(message);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            mProfileMvpView.onError("Something went wrong...Please try later!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mProfileMvpView.onError("Something went wrong...Please try later!");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getUserProperties(String userId) {
        RxUtil.dispose(mDisposable);
        // Asks for the given user's listing in the current app language from
        // MainApplication.getLanguage.
        mDataManager.getUserProperties(userId, MainApplication.getLanguage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserProperties>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(UserProperties userProperties) {
                        // Only the property list is forwarded, not the UserProperties wrapper.
                        mProfileMvpView.loadUserProperties(userProperties.getProperties());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mProfileMvpView.onError("Something went wrong...Please try later!");

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
