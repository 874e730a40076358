package io.antcolony.baatee.ui.userFavorites;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.model.HomeCategoryObject;
import io.antcolony.baatee.ui.base.BasePresenter;
import io.antcolony.baatee.util.RxUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The presenter loads the logged-in user's favorites and forwards them or an error to the view.
 */
public class UserFavoritesPresenter extends BasePresenter<UserFavoritesMvpView> {

    /**** @Status: Link to the Mvp View, which will be the view that is been returned to the presenter from the view and presenter****/
    private UserFavoritesMvpView mUserFavoritesMvpView;

    /**** @Status: Create a variable that will store the observable, this item will be removed when the activity is destroyed, for memory leak management!! ****/
    private Disposable mDisposable;

    /**** @Status: This is a link to the Data manager class ****/
    private DataManager mDataManager;

    @Inject
    UserFavoritesPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(UserFavoritesMvpView mvpView) {
        super.attachView(mvpView);
        // The view is also kept in a local field so that callbacks can reach it directly.
        mUserFavoritesMvpView = mvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The disposable is null if no request was ever made.
        if(mDisposable !=  null){
            mDisposable.dispose();
        }
    }

    public void getFavoriteProperties(){

        // Any earlier request is disposed first, so that only one request is active at a time.
        RxUtil.dispose(mDisposable);

        // subscribeOn applies to the upstream call wherever it appears in the chain. The request
        // therefore runs on the io scheduler, and results are delivered on the main thread.
        mDataManager.getFavorite(MainApplication.userId, MainApplication.getLanguage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeCategoryObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept so that detachView or a later request can cancel
                        // this one.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(HomeCategoryObject homeCategoryObject) {
                        mUserFavoritesMvpView.loadListData(homeCategoryObject.getDataItems());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The Throwable is only printed. The view always receives the same fixed
                        // message.
                        mUserFavoritesMvpView.onError("Something went wrong...Please try later!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
