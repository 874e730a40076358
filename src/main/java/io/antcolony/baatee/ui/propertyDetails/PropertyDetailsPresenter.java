/*
 * Fetches property details and user details and marks favorites through DataManager. Each request
 * runs on the io scheduler and delivers its callbacks on Android's main thread to the attached
 * view. The details and user details requests dispose mDisposable before starting and store their
 * own subscription there, so a new one cancels an unfinished one; a favorite toggle cancels
 * nothing. detachView cancels every request still recorded. attachView must come before any
 * request, because the callbacks call mPropertyDetailsMvpView directly.
 */
package io.antcolony.baatee.ui.propertyDetails;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.model.PropertyDetails;
import io.antcolony.baatee.data.model.UserData;
import io.antcolony.baatee.ui.base.BasePresenter;
import io.antcolony.baatee.util.RxUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyDetailsPresenter extends BasePresenter<PropertyDetailsMvpView> {

    private PropertyDetailsMvpView mPropertyDetailsMvpView;

    private DataManager mDataManager;

    /**
     * One slot shared by the details and user details requests; only the most recently recorded
     * of those can be cancelled.
     */
    private Disposable mDisposable;
    /**
     * The favorite toggles still pending, each one kept until detachView.
     */
    private final CompositeDisposable mFavoriteDisposables = new CompositeDisposable();

    @Inject
    PropertyDetailsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(PropertyDetailsMvpView mvpView) {
        super.attachView(mvpView);
        mPropertyDetailsMvpView = mvpView;
    }

    @Override
    public void detachView() {
        super.detachView();

        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mFavoriteDisposables.clear();
    }

    public void setPropertyToFavorite(Integer propertyId, Integer delete) {
        // Where subscribeOn sits in the chain does not matter: the network work runs on io, and
        // onNext or onError run on the main thread because of observeOn.
        mDataManager.setFavorite(MainApplication.userId, propertyId, delete).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mFavoriteDisposables.add(d);
            }

            @Override
            public void onNext(ResponseBody body) {

                try {
                    // body.string() reads the whole response and can throw IOException. The call
                    // counts as handled only when the body is JSON with a "message" string;
                    // otherwise the exception is printed and nothing reaches the view.
                    JSONObject jsonObject = new JSONObject(body.string());
                    jsonObject.getString("message");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();

                // Any network or mapping failure shows the same fixed text, whatever the cause.
                mPropertyDetailsMvpView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getPropertyDetails(int propertyId) {

        // The current app language is sent with the id, so the details come back in the language
        // the user is using.
        String language = MainApplication.getLanguage();

        RxUtil.dispose(mDisposable);

        mDataManager.getPropertyDetails(propertyId, language)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<PropertyDetails>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(PropertyDetails propertyDetails) {
                        try {
                            // Exceptions thrown while the view maps the response are caught here,
                            // so they only print a stack trace and do not trigger the view's
                            // onError.
                            mPropertyDetailsMvpView.callMapRetrofitResponse(propertyDetails);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        mPropertyDetailsMvpView.onError("Something went wrong...Please try later!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getUserInfo(Integer userId) {

        RxUtil.dispose(mDisposable);
        // userId must be non-null because toString is called on it directly.
        mDataManager.getUserDetails(userId.toString()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UserData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(UserData userData) {
                        try {
                            mPropertyDetailsMvpView.setUserDetails(userData.getUser());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();

                        mPropertyDetailsMvpView.onError("Something went wrong...Please try later!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
