/*
 * Fetches searchable locations and filtered property lists for the dashboard and delivers them to
 * the attached view. Each request reads the current app language, disposes whatever request is
 * still running, then subscribes on the io scheduler and observes on the main thread. Both
 * requests share one Disposable field, so starting either cancels the other, and detachView
 * disposes the latest one. Any error logs the stack trace and shows the same fixed message.
 */
package io.antcolony.baatee.ui.dashboard;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.model.HomeCategoryObject;
import io.antcolony.baatee.data.model.LocationData;
import io.antcolony.baatee.ui.base.BasePresenter;
import io.antcolony.baatee.util.RxUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class DashboardPresenter extends BasePresenter<DashboardMvpView> {

    /**
     * Set in attachView so the observers can call view methods directly.
     */
    private DashboardMvpView mDashboardMvpView;
    private Disposable mDisposable;
    private DataManager mDataManager;

    @Inject
    DashboardPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(DashboardMvpView mvpView) {
        super.attachView(mvpView);
        mDashboardMvpView = mvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers detaching before any request was started.
        if (mDisposable != null) mDisposable.dispose();
    }

    void loadLocations() {
        String lang = MainApplication.getLanguage();
        // Cancels the previous request, whether a location load or a filter search, before this
        // one replaces it in mDisposable.
        RxUtil.dispose(mDisposable);
        mDataManager.getLocationsForSearch(lang)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<LocationData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next request or detachView can cancel this subscription.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(LocationData locationObject) {

                        mDashboardMvpView.loadLocationsForSearch(locationObject.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        mDashboardMvpView.onError("Something went wrong...Please try later!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * queries are passed unchanged as filter parameters together with the language.
     */
    void getResultListForSearchFilterInput(Map<String, String> queries) {

        String lang = MainApplication.getLanguage();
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

                        // Only the items list reaches the view; the rest of the response is
                        // dropped.
                        mDashboardMvpView.getResultFromSearchFilter(homeCategoryObject.getDataItems());
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        mDashboardMvpView.onError("Something went wrong...Please try later!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
