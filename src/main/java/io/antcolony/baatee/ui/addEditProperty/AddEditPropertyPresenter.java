/*
 * Presents the add and edit property screen by running DataManager requests on the io scheduler
 * and passing results or error text to the attached AddEditPropertyMvpView. Loading is chained:
 * loadCategories stores the category list, and when it completes it starts loadLocations, whose
 * data goes straight to the view. getCategoryId then looks names up in that stored list, so it
 * needs loadCategories to have delivered first. Create and edit read a "message" field from the
 * JSON reply and choose the view callback by comparing it with fixed strings. deleteImage removes
 * a list of images one request at a time.
 */
package io.antcolony.baatee.ui.addEditProperty;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.model.CategoryData;
import io.antcolony.baatee.data.model.Image;
import io.antcolony.baatee.data.model.LocationData;
import io.antcolony.baatee.ui.base.BasePresenter;
import io.antcolony.baatee.util.RxUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEditPropertyPresenter extends BasePresenter<AddEditPropertyMvpView> {

    private DataManager mDataManager;
    private AddEditPropertyMvpView mAddPropertyMvpView;
    /**
     * Subscription of the most recent request that stored it in onSubscribe. Each request method
     * disposes it before starting, so a new request cancels one still pending, and detachView
     * disposes it. createNewProperty and editProperty never store theirs here.
     */
    private Disposable mDisposable;
    /**
     * Category response from the last loadCategories; null until its onNext runs, and
     * getCategoryId finds no category while it is null.
     */
    private CategoryData mReturnData = null;

    @Inject
    AddEditPropertyPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(AddEditPropertyMvpView addPropertyMvpView) {
        super.attachView(addPropertyMvpView);
        // Typed reference the Rx callbacks use to reach the view; it is set only here, so
        // callbacks need attachView to have run first.
        mAddPropertyMvpView = addPropertyMvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels the request still tracked so its callbacks no longer reach the view.
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Deletes the images in order by deleting the first, removing it from the caller's list and
     * calling itself again, so only one delete is in flight. For three images this makes three
     * sequential requests and leaves the list empty. An error stops the chain and leaves the
     * undeleted images in the list.
     */
    public void deleteImage(List<Image> imagesMedia) {
        // The empty list is the stopping point of the recursion.
        if (imagesMedia.size() == 0) return;

        RxUtil.dispose(mDisposable);

        // Results are observed on the main thread, so onError can reach the view and the list is
        // changed, and the next recursive request started, from the UI thread only.
        mDataManager.deletePropertyImage(imagesMedia.get(0).getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Index 0 must be removed before recursing, or the same image id would be
                        // deleted again forever.
                        imagesMedia.remove(0);
                        deleteImage(imagesMedia);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mAddPropertyMvpView.onError("Something went wrong...Please try later!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadLocations() {

        String lang = MainApplication.getLanguage();

        RxUtil.dispose(mDisposable);

        // Results are observed on the main thread, so the view can be updated directly from
        // onNext.
        mDataManager.getLocationsForSearch(lang).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<LocationData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(LocationData locationData) {
                mAddPropertyMvpView.loadLocationData(locationData.getData());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mAddPropertyMvpView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Starts the load chain: categories first, then locations once the category stream completes.
     */
    void loadCategories() {

        String lang = MainApplication.getLanguage();

        RxUtil.dispose(mDisposable);

        mDataManager.getAllCategories(lang).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<CategoryData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(CategoryData categoryData) {
                // Only kept for getCategoryId; the view is not told about categories.
                mReturnData = categoryData;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mAddPropertyMvpView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

                // Called from onComplete, so locations load only after categories succeed; an
                // error ends the chain before this point.
                loadLocations();
            }
        });
    }

    /**
     * Returns the id of the first stored category whose name equals categoryName exactly, or null
     * for an empty name, no match or no categories loaded yet. With duplicate names the earliest
     * entry wins.
     */
    Integer getCategoryId(String categoryName) {

        // MARK: Fail safe
        if (!categoryName.equals("") && mReturnData != null) {
            // Linear scan over the list that loadCategories delivered.
            for (int i = 0; i < mReturnData.getData().size(); i++) {
                if (mReturnData.getData().get(i).getName().equals(categoryName)) {
                    return mReturnData.getData().get(i).getId();
                }
            }
        }
        return null;
    }

    /**
     * Sends the new property's form params with the current language. The disposable is not
     * stored, so this request is not cancelled by detachView or by later requests.
     */
    void createNewProperty(Map<String, String> params) {

        String lang = MainApplication.getLanguage();

        RxUtil.dispose(mDisposable);

        mDataManager.createNewProperty(params, lang).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody response) {

                try {
                    // The body is read as one string and parsed; a read or JSON failure falls into
                    // the catch and shows the generic error.
                    JSONObject mainObject = new JSONObject(response.string());

                    String message = mainObject.getString("message");

                    // Every reply message is shown to the user, whether it means success or not.
                    mAddPropertyMvpView.onSuccess(message);

                    // Only this exact message leads to the home page; any other text leaves the
                    // user on the form.
                    if (message.equals("Successfully created property!")) {
                        mAddPropertyMvpView.goToHomePage();
                    }

                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    mAddPropertyMvpView.onError("Something went wrong...Please try later!");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mAddPropertyMvpView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the edited params with propertyId and the current language; like createNewProperty, the
     * disposable is not stored.
     */
    void editProperty(final String propertyId, Map<String, String> params) {

        String lang = MainApplication.getLanguage();

        RxUtil.dispose(mDisposable);

        mDataManager.editPropertyInfo(propertyId, params, lang).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody response) {

                try {
                    JSONObject mainObject = new JSONObject(response.string());

                    String message = mainObject.getString("message");

                    mAddPropertyMvpView.onSuccess(message);

                    // Any message other than the exact success text also raises this error after
                    // onSuccess has shown the message.
                    if (!message.equals("Successfully edited property!")) {
                        mAddPropertyMvpView.onError("Property doesn't exist!");
                    }

                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    mAddPropertyMvpView.onError("Something went wrong...Please try later!");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mAddPropertyMvpView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
