/*
 * Loads the dashboard's property categories for the current country and language, turns each
 * category into view models and hands the combined rows to the view. sendLoadRequestDashboard
 * fetches the data on an IO thread, stores it in mDashboardData and then calls viewShown, which
 * reads that field, so viewShown depends on a load having delivered first. setVariable must be
 * called before any load, because the callbacks use the stored Activity, Context and Resources.
 * Seven categories are merged into one batch of rows and two more into a second batch, and the
 * view receives both appended in that order. Favorites, stars and clicks are forwarded to the data
 * manager or to the view.
 */
package io.antcolony.baatee.ui.dashboardList;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.model.AllHomeCategories;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.ui.dashboardList.items.category.CategoryModel;
import io.antcolony.baatee.ui.dashboardList.items.list.RecyclerViewModel;
import io.antcolony.baatee.ui.dashboardList.items.list_element.ListPropertyModel;
import io.antcolony.baatee.ui.dashboardList.items.single_element.SinglePropertyModel;
import io.antcolony.baatee.util.RxUtil;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps two kinds of subscriptions: the dashboard load in mDisposable, which is replaced on each
 * reload, and the others, which are passed to addSubscription from the base class.
 */
public class DashboardListPresenter extends BasePresenterList{
    private static final String TAG = DashboardListPresenter.class.getSimpleName();

    private Resources res;
    /**
     * Set by setVariable or setMvpView; viewShown, onRefresh and the click handlers all
     * dereference it, so it must be set before they run.
     */
    private View mView;
    private Activity mActivity;
    private Context context;
    /**
     * Holds only the current dashboard load, so that sendLoadRequestDashboard can dispose it
     * before starting another.
     */
    private Disposable mDisposable;
    private final DataManager mDataManager;
    /**
     * Last dashboard response; it stays null until the first load delivers, and viewShown needs it
     * to be non-null.
     */
    private AllHomeCategories mDashboardData;

    /**
     * Properties starred in this session; removal relies on ListPropertyModel equality, since
     * remove(Object) uses equals, and starring the same model twice adds it twice.
     */
    private final ArrayList<ListPropertyModel> mStarredProperties = new ArrayList<>();
    /**
     * Guards onLoadMore so the load-more view is shown once; the flag is cleared only when
     * viewShown delivers a list.
     */
    private boolean mLoadingMore = false;


    /**
     * Called with an injected DataManager, for example by DashboardListPresenter_Factory.
     */
    @Inject
    DashboardListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Must run before a load: res is read in viewShown's combiners, mActivity when storing the map
     * markers, and context for the error toasts.
     */
    public void setVariable(View view, Context context, Activity mActivity){
        mView = view;
        this.context = context;
        this.res = context.getResources();
        this.mActivity = mActivity;
    }

    /**
     * Replaces the view only; the context, resources and activity keep the values from
     * setVariable.
     */
    public void setMvpView(View view){
        mView = view;
    }

    /**
     * Sends the favorite flag for MainApplication.userId; on success the body is parsed for a
     * message but nothing is shown, while a failed request shows a toast.
     */
    public void setPropertyToFavorite(Integer propertyId, Integer favorite){
        // Kept with the other subscriptions, so a favorite cancels no dashboard load and no other
        // favorite.
        mDataManager.setFavorite(MainApplication.userId, propertyId, favorite)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // value.string() reads the body once; an unreadable body lands in the
                            // IOException branch, and malformed JSON or a missing "message" key
                            // lands in the JSONException branch.
                            JSONObject obj = new JSONObject(value.string());
                            String message = obj.getString("message");


                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Runs on the main thread because of observeOn, which Toast needs; it uses
                        // the context stored by setVariable.
                        Toast.makeText(context, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Starts or restarts the dashboard load for MainApplication.country in the current language.
     */
    public void sendLoadRequestDashboard() {
        String language = MainApplication.getLanguage();
        // Disposing first cancels a request still in flight, so a reload's result is not followed
        // by an older response reaching onNext.
        RxUtil.dispose(this.mDisposable);
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers the callbacks
        // on the main thread, where the toast and the view calls happen.
        mDataManager.getAllDashboardProperties(MainApplication.country, language)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<AllHomeCategories>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }
                    @Override
                    public void onNext(AllHomeCategories value) {
                        mDashboardData = value;
                        // The "Near you" category is saved to preferences for the map markers; it
                        // is not one of the categories shown in the list.
                        Preferences preferences = new Preferences(mActivity);
                        preferences.setPropertyListForMapMarkers(mDashboardData.getCategoryInRegion("Near you"));
                        // viewShown reads mDashboardData, so it must run after the assignment
                        // above.
                        viewShown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Minimal view contract that exposes only a Context.
     */
    public interface IView{
        Context getContext();
    }

    /**
     * Callbacks the presenter drives: progress and load-more indicators, messages, and the full
     * list of rows to render.
     */
    public interface View extends IView {
        void showProgressView();
        void hideProgressView();
        void showLoadMoreView();
        void showMessageView(String message);
        void showMessageView(String location, String status);
        /**
         * Receives the whole row list, in which each category header is followed by its property
         * list.
         */
        void updateList(List<ViewModel> viewModelList);
    }

    /**
     * Wraps the whole list as one emission and maps each property to a SinglePropertyModel. The
     * title falls back to the alternate title when it is null or blank; for example, a title of "
     * " uses getAlternateTitle(). Missing beds, area, price, address or status become a single
     * space, so those fields never receive null.
     */
    private Observable<List<SinglePropertyModel>> getSingleElementList(List<Property> property){
        return Observable.fromArray(property)
                .map(list -> Stream.of(list)
                        .map(prop -> new SinglePropertyModel(prop.getId(),
                                (prop.getTitle() != null && !prop.getTitle().trim().isEmpty())? prop.getTitle() :(prop.getAlternateTitle()),
                                (prop.getBeds() == null? " ": prop.getBeds()),
                                (prop.getArea() == null? " ": prop.getArea().toString()),
                                (prop.getPricePerUnit() == null? " ": prop.getPricePerUnit()),
                                (prop.getAddress() == null? " ": prop.getAddress()),
                                (prop.getStatus() == null? " ": prop.getStatus()),
                                prop.getImages(),
                                prop.getIsFavorite()))
                        .toList());
    }

    /**
     * Uses the same single-emission mapping as getSingleElementList, but to ListPropertyModel,
     * which also carries the list id; title, beds and area are not passed to it.
     */
    private Observable<List<ListPropertyModel>> getList(List<Property> property){
        return Observable.fromArray(property)
                .map(list -> Stream.of(list)
                        .map(prop -> new ListPropertyModel(prop.getListId(),prop.getId(),
                                (prop.getAddress() == null? " ": prop.getAddress()),
                                (prop.getPricePerUnit() == null? " ": prop.getPricePerUnit()),
                                (prop.getStatus() == null? " ": prop.getStatus()),
                                prop.getImages(),
                                prop.getIsFavorite()))
                        .toList());
    }

    @SuppressLint("CheckResult")
    @Override
    public void viewShown() {
        // These names are the keys passed to getCategoryInRegion.
        final List<String> categories = Arrays.asList("Featured", "Near you", "Villa", "Apartment","Land", "Floor", "Office", "Shop", "Chalet", "Cottage");
        final List<List<Property>> homeCategories = new ArrayList<>();
        final List<Observable<List<ListPropertyModel>>> list = new ArrayList<>();
        for(int i=0;i<categories.size();i++)
            homeCategories.add(mDashboardData.getCategoryInRegion(categories.get(i)));

        homeCategories.forEach(category -> {
                    list.add(getList(category));
                }
        );
        // Each category's raw properties are kept in their own variable so that the single-element
        // fallback below can re-map them directly.
        final  List<Property> featured = mDashboardData.getCategoryInRegion("Featured");
        final  Observable<List<ListPropertyModel>> features = getList(featured);

        final  List<Property> villa = mDashboardData.getCategoryInRegion("Villa");
        final  Observable<List<ListPropertyModel>> villas = getList(villa);

        final  List<Property> apartment = mDashboardData.getCategoryInRegion("Apartment");
        final  Observable<List<ListPropertyModel>> apartments = getList(apartment);

        final  List<Property> land = mDashboardData.getCategoryInRegion("Land");
        final  Observable<List<ListPropertyModel>> lands = getList(land);

        final  List<Property> floor = mDashboardData.getCategoryInRegion("Floor");
        final  Observable<List<ListPropertyModel>> floors = getList(floor);

        final  List<Property> office = mDashboardData.getCategoryInRegion("Office");
        final  Observable<List<ListPropertyModel>> offices = getList(office);

        final  List<Property> shop = mDashboardData.getCategoryInRegion("Shop");
        final  Observable<List<ListPropertyModel>> shops = getList(shop);

        final  List<Property> chalet = mDashboardData.getCategoryInRegion("Chalet");
        final  Observable<List<ListPropertyModel>> chalets = getList(chalet);

        final  List<Property> cottage = mDashboardData.getCategoryInRegion("Cottage");
        final Observable<List<ListPropertyModel>> cottages = getList(cottage);

        // A category with a single property is shown as one large element instead of a list
        final Observable<List<? extends ViewModel>> o1 = features.flatMap(models -> {
            // Example: Featured with exactly one property yields a one-item ListPropertyModel
            // list, so that property is mapped again as a SinglePropertyModel; zero items, or two
            // and more, keep the list models.
            if(models.size() == 1) return getSingleElementList(featured);
            return Observable.just(models);
        });

        final Observable<List<? extends ViewModel>> o2 = villas.flatMap(models -> {
            if(models.size() == 1) return getSingleElementList(villa);
            return Observable.just(models);
        });

        final Observable<List<? extends ViewModel>> o3 = apartments.flatMap(models -> {
            if(models.size() == 1) return getSingleElementList(apartment);
            return Observable.just(models);
        });

        final Observable<List<? extends ViewModel>> o4 = lands.flatMap(models -> {
            if(models.size() == 1) return getSingleElementList(land);
            return Observable.just(models);
        });

        final Observable<List<? extends ViewModel>> o5 = floors.flatMap(models -> {
            if(models.size() == 1) return getSingleElementList(floor);
            return Observable.just(models);
        });

        final Observable<List<? extends ViewModel>> o6 = offices.flatMap(models -> {
            if(models.size() == 1) return getSingleElementList(office);
            return Observable.just(models);
        });

        final Observable<List<? extends ViewModel>> o7 = shops.flatMap(models -> {
            if(models.size() == 1) return getSingleElementList(shop);
            return Observable.just(models);
        });


        // combineLatest waits until all seven sources have emitted; each one emits once, so the
        // combiner runs once and builds the rows in a fixed order, featured first and shops last.
        final Observable<List<ViewModel>> data = Observable.combineLatest(o1,o2,o3,o4,o5,o6,o7,
                (t1,t2,t3,t4,t5,t6,t7) -> {
                    List<ViewModel> objects = new ArrayList<>();
                    // An empty category adds no header and no list; a non-empty one adds a
                    // CategoryModel followed by a RecyclerViewModel keyed by the hash of the
                    // localized name, holding a copy of the models in a new ArrayList.
                    if(!t1.isEmpty()){
                        String name = res.getString(R.string.featured);
                        int id = name.hashCode();
                        objects.add(new CategoryModel(name, id));
                        objects.add(new RecyclerViewModel(id, new ArrayList<>(t1)));
                    }

                    if(!t2.isEmpty()){
                        String name = res.getString(R.string.villas);
                        int id = name.hashCode();
                        objects.add(new CategoryModel(name, 2));
                        objects.add(new RecyclerViewModel(id, new ArrayList<>(t2)));
                    }
                    if(!t3.isEmpty()){
                        String name = res.getString(R.string.apartments);
                        int id = name.hashCode();
                        objects.add(new CategoryModel(name, 4));
                        objects.add(new RecyclerViewModel(id, new ArrayList<>(t3)));
                    }
                    if(!t4.isEmpty()){
                        String name = res.getString(R.string.lands);
                        int id = name.hashCode();
                        objects.add(new CategoryModel(name, 12));
                        objects.add(new RecyclerViewModel(id, new ArrayList<>(t4)));
                    }
                    if(!t5.isEmpty()){
                        String name = res.getString(R.string.floors);
                        int id = name.hashCode();
                        objects.add(new CategoryModel(name, 3));
                        objects.add(new RecyclerViewModel(id, new ArrayList<>(t5)));
                    }
                    if(!t6.isEmpty()){
                        String name = res.getString(R.string.offices);
                        int id = name.hashCode();
                        objects.add(new CategoryModel(name, 9));
                        objects.add(new RecyclerViewModel(id, new ArrayList<>(t6)));
                    }
                    if(!t7.isEmpty()){
                        String name = res.getString(R.string.shops);
                        int id = name.hashCode();
                        objects.add(new CategoryModel(name, 10));
                        objects.add(new RecyclerViewModel(id, new ArrayList<>(t7)));
                    }

                    return objects;
                });

        final Observable<List<? extends ViewModel>> oc1 = chalets.flatMap(models -> {
            if(models.size() == 1) return getSingleElementList(chalet);
            return Observable.just(models);
        });

        final Observable<List<? extends ViewModel>> oc2 = cottages.flatMap(models -> {
            if(models.size() == 1) return getSingleElementList(cottage);
            return Observable.just(models);
        });

        // Chalets and cottages form a second batch, combined in the same way and appended after
        // the first seven categories.
        final Observable<List<ViewModel>> data2 = Observable.combineLatest(oc1,oc2,
                (t1,t2) -> {
                    List<ViewModel> objects1 = new ArrayList<>();
                    if(!t1.isEmpty()){
                        String name = res.getString(R.string.chalets);
                        int id = name.hashCode();
                        objects1.add(new CategoryModel(name, 15));
                        objects1.add(new RecyclerViewModel(id, new ArrayList<>(t1)));
                    }

                    if(!t2.isEmpty()){
                        String name = res.getString(R.string.cottages);
                        int id = name.hashCode();
                        objects1.add(new CategoryModel(name, 16));
                        objects1.add(new RecyclerViewModel(id, new ArrayList<>(t2)));
                    }

                    return objects1;
                });


        // Collects both batches; it is local to this call, so each viewShown starts with a fresh
        // list.
        final List<ViewModel> masterdata = new ArrayList<>();
        // The main batch is computed on a new thread and delivered on the main thread, and the
        // progress view is hidden when it emits.
        addSubscription(
                data.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ignored -> mView.hideProgressView())
                .distinctUntilChanged()
                .subscribe(currentResponse -> {
                    mLoadingMore = false;
                    masterdata.addAll(currentResponse);
                    // data2 is subscribed only inside the first batch's callback, which fixes the
                    // order: the seven main categories are in masterdata before chalets and
                    // cottages are added, and updateList runs once with both.
                    addSubscription(
                            data2.subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(ignored -> mView.hideProgressView())
                                    .distinctUntilChanged()
                                    .subscribe(currentResponse1 -> {
                                        mLoadingMore = false;
                                        masterdata.addAll(currentResponse1);
                                        mView.updateList(masterdata);
                                    }, err -> Log.d(TAG, "Can't update list: " + err.getMessage())));
                }, err -> Log.d(TAG, "Can't update list: " + err.getMessage())));
    }

    /**
     * Shows progress and reloads; the progress view is hidden again when the rebuilt list arrives
     * in viewShown.
     */
    public void onRefresh() {
        mView.showProgressView();
        sendReloadRequest();
    }

    /**
     * Delegates to the dashboard load, which disposes any load still running.
     */
    public void sendReloadRequest() {
        sendLoadRequestDashboard();
    }

    /**
     * Starring adds the model and shows its location and status; unstarring removes the first
     * equal model. This method makes no server call.
     */
    public void onStarClicked(ListPropertyModel model, boolean isStarred) {
        if (isStarred) {
            mStarredProperties.add(model);
            mView.showMessageView(model.getLocation(), model.getStatus());
        } else {
            mStarredProperties.remove(model);
        }
    }

    /**
     * Shows the category's name as a message.
     */
    public void onCategoryClicked(CategoryModel categoryModel){
        mView.showMessageView(categoryModel.getName());
    }

    /**
     * Shows the property's name and price.
     */
    public void onSingleItemClicked(final SinglePropertyModel model) {
        mView.showMessageView(model.getName(), model.getPrice());
    }

    /**
     * Repeated calls while the flag is set do nothing, so the load-more view is shown once per
     * cycle.
     */
    public void onLoadMore() {
        if (!mLoadingMore) {
            mLoadingMore = true;
            mView.showLoadMoreView();
        }
    }
}
