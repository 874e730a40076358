/*
 * Fetches filter data for the filter screen and delivers it to the attached view on the main
 * thread. loadCategories stores the category list and, on completion, starts loadLocations, whose
 * result goes to loadLocationData. getPriceRanges runs on its own and delivers through
 * listOfPriceRange. All three requests share one Disposable, so starting any of them cancels
 * whichever one is still running. getCategoryId later reads the stored categories to map a name to
 * its id.
 */
package io.antcolony.baatee.ui.filters;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.model.CategoryData;
import io.antcolony.baatee.data.model.LocationData;
import io.antcolony.baatee.data.model.PriceRangeObject;
import io.antcolony.baatee.ui.base.BasePresenter;
import io.antcolony.baatee.util.RxUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FilterPresenter extends BasePresenter<FilterMvpView> {

    /**
     * Kept as the concrete view type so the observers can call it directly; set in attachView and
     * never cleared here.
     */
    private FilterMvpView mFilterView;
    private DataManager mDataManager;
    /**
     * Holds only the most recent request's subscription; each method disposes it before
     * subscribing, and onSubscribe replaces it with the new one.
     */
    private Disposable mDisposable;
    /**
     * Null until a category response arrives; getCategoryId reads it.
     */
    CategoryData mReturnData = null;

    @Inject
    FilterPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(FilterMvpView mvpView) {
        super.attachView(mvpView);
        mFilterView = mvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing here stops the current request, so no callback reaches the view after it
        // detaches.
        if (mDisposable != null) mDisposable.dispose();
    }

    public void loadCategories() {
        String language = MainApplication.getLanguage();
        RxUtil.dispose(mDisposable);
        // subscribeOn moves the network work onto the io scheduler, while observeOn brings every
        // callback back to the main thread so the view methods run on the UI thread.
        mDataManager.getAllCategories(language).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<CategoryData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(CategoryData categoryData) {
                // Only the last emitted value is kept, because each onNext overwrites the previous
                // one.
                mReturnData = categoryData;

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // After an error onComplete never runs, so a failed category load also skips
                // loading locations.
                mFilterView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {
                // Locations are requested only after categories finish, which keeps the two calls
                // sequential over the shared Disposable.
                loadLocations();
            }
        });
    }

    public void loadLocations() {
        String language = MainApplication.getLanguage();
        RxUtil.dispose(mDisposable);
        mDataManager.getLocationsForSearch(language).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<LocationData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(LocationData locationData) {
                mFilterView.loadLocationData(locationData.getData());

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mFilterView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * country and type are passed unchanged to the data manager; this call cancels any
     * pending category or location load because it shares the Disposable.
     */
    public void getPriceRanges(String country, String type) {
        RxUtil.dispose(mDisposable);
        mDataManager.getPriceRanges(country, type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<PriceRangeObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(PriceRangeObject priceRangeObject) {
                mFilterView.listOfPriceRange(priceRangeObject.getData());

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mFilterView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns null for an empty name or when no category matches; a non-empty name requires
     * mReturnData to be loaded first. Example: with categories [{1,"A"},{2,"B"}], "B" stops the
     * loop at index 1 and returns 2, while "C" runs the full loop and returns null.
     */
    public Integer getCategoryId(String categoryName) {
        Integer categoryId = null;
        // The comparison is exact and case-sensitive, and only the first match counts.
        if (!categoryName.equals("")) {
            for (int i = 0; i < mReturnData.getData().size(); i++) {
                if (mReturnData.getData().get(i).getName().equals(categoryName)) {
                    categoryId = mReturnData.getData().get(i).getId();
                    break;
                }
            }
        }
        return categoryId;
    }
}
