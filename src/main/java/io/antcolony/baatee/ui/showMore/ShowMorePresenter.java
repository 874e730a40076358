/*
 * Fetches one filtered page of properties for the show-more screen and passes the page's items to
 * the attached view. getCategoryProperties first cancels any earlier request. It then asks the
 * DataManager with the given queries and the app's current language, runs the call on the io
 * scheduler and delivers the reply on the main thread. detachView disposes the live subscription,
 * so a reply that comes later reaches no screen.
 */
package io.antcolony.baatee.ui.showMore;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.model.HomeCategoryObject;
import io.antcolony.baatee.ui.base.BasePresenter;
import io.antcolony.baatee.util.RxUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads one page of a category's properties and forwards it to the attached view on the main
 * thread.
 */
public class ShowMorePresenter extends BasePresenter<ShowMoreMvpView> {

    private ShowMoreMvpView mShowMoreMvpView;
    /**
     * Holds the subscription of the latest request; onSubscribe sets it, and both a new request
     * and detachView end it.
     */
    private Disposable mDisposable;
    private DataManager mDataManager;

    @Inject
    ShowMorePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ShowMoreMvpView mvpView) {
        super.attachView(mvpView);
        mShowMoreMvpView = mvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    void getCategoryProperties(Map<String, String> queries) {
        String lang = MainApplication.getLanguage();
        // Ending the previous request first stops an older page from reaching the view after a
        // newer one has been asked for.
        RxUtil.dispose(mDisposable);
        mDataManager.getPropertiesForFilter(queries, lang)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeCategoryObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(HomeCategoryObject homeCategoryObject) {
                        // Only the items of the reply go to the view; the rest of the object is
                        // dropped.
                        mShowMoreMvpView.loadCategoryProperties(homeCategoryObject.getDataItems());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view always gets the same fixed message, whatever the cause; the
                        // cause is only printed.
                        mShowMoreMvpView.onError("Something went wrong...Please try later!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
