/*
 * Sends favorite toggles for the current user to the data layer and reports failures back to the
 * attached view. attachView stores the view that the error callback later uses, so it must run
 * before setPropertyToFavorite. Every call builds its own Observer: the request subscribes on an
 * IO thread and its results arrive on the Android main thread. detachView disposes all pending
 * requests through the shared CompositeDisposable.
 */
package io.antcolony.baatee.ui.dashboardList.favorites;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.ui.base.BasePresenter;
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

public class FavoritesPresenter extends BasePresenter<FavoriteListMvpView> {

    private DataManager mDataManager;
    /**
     * Set in attachView and read directly by the error callback.
     */
    private FavoriteListMvpView mFavoritesListMvpView;
    /**
     * The favorite toggles still pending, each one kept until detachView.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    FavoritesPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(FavoriteListMvpView mvpView) {
        super.attachView(mvpView);
        mFavoritesListMvpView = mvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() disposes the tracked requests but leaves the container usable, so a later
        // attachView can start new toggles.
        mDisposables.clear();
    }

    /**
     * Each request is tracked on its own, so rapid taps on several stars all reach the server.
     */
    public void setPropertyToFavorite(Integer propertyId, Integer status) {
        // The user id is read from the static MainApplication.userId at the moment of the call.
        mDataManager.setFavorite(MainApplication.userId, propertyId, status).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept so detachView() can cancel this request.
                mDisposables.add(disposable);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() consumes the body, which can be read only once. A body that is not
                    // JSON, or that has no message key, ends in the catch and is only logged.
                    JSONObject jsonObj = new JSONObject(responseBody.string());
                    String message = jsonObj.getString("message");
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // Every failure, from the network or the server, shows the view the same fixed
                // message.
                mFavoritesListMvpView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
