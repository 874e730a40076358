/*
 * Shows a scrolling list of properties picked by a tag string, which comes from the "key" argument
 * or is forced by reloadData. If the picked list is null or empty, a child placeholder fragment is
 * shown instead. onCreateView binds the views, injects and attaches the favorites presenter,
 * resets the page counter and runs handleTags, which calls one loader; each loader fills
 * mSearchList from Preferences and passes flags to setListAdapter. For paginated tags, a scroll
 * listener asks the attached SharedShowMoreMvpView for the next page and merges the stored filter
 * list into the shown list once it holds new rows. The host must call setScreenTitle before the
 * view is created and attachView before paging, since the title is read in onCreateView and
 * mSeeMoreMvpView is called on scroll.
 */
package io.antcolony.baatee.ui.resultList;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoriteListMvpView;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoritesPresenter;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.showMore.SharedShowMoreMvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ResultListFragment extends Fragment implements FavoriteListMvpView {
    /**
     * Rows shown by the adapter; notification and saved-search tags set it to null, while paging
     * and removeItemAndReload change it in place and then notify the adapter.
     */
    private List<Property> mSearchList;
    @BindView(R.id.result_list)
    public RecyclerView mResultRecycleView;
    @BindView(R.id.property_items_loader)
    ProgressBar mLoadMoreProgressBar;
    @BindView(R.id.header_layout)
    RelativeLayout mHeaderLayout;
    @BindView(R.id.screen_title)
    TextView mScreenView;
    @BindView(R.id.no_result_fragment)
    FrameLayout mNoResultFrame;

    /**
     * Next page number passed to setLoadPropertiesParamsAndCallApi; set to 2 in onCreateView and
     * raised by one each time a new batch is merged.
     */
    private int page;
    public ResultListAdapter mAdapter;
    private Preferences mPreferences;
    @Inject FavoritesPresenter mFavoritesPresenter;
    private SharedShowMoreMvpView mSeeMoreMvpView;
    private String mTag;
    private String mScreenTitle;

    /**
     * Keeps the load-more spinner from being shown again for the same batch; cleared when a new
     * batch is merged.
     */
    private boolean mWasProgressBarVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_list, container, false);
        ButterKnife.bind(this, view);
        injectDataForPresenter();
        page = 2;
        mPreferences = new Preferences(getActivity());
        mSearchList = new ArrayList<>();
        mScreenView.setText(mScreenTitle);
        handleTags();

        return view;
    }

    public void attachView(SharedShowMoreMvpView view){
        mSeeMoreMvpView = view;
    }

    public void setScreenTitle(String title){
        mScreenTitle = title;
    }

    /**
     * Factory despite its name: builds a new fragment whose "key" argument later picks the list in
     * handleTags, e.g. setTag("user_favorites") shows the stored favorites.
     */
    public static ResultListFragment setTag(String key) {
        ResultListFragment resultListFragment = new ResultListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        resultListFragment.setArguments(bundle);
        return resultListFragment;
    }

    /**
     * The host activity must be a BaseActivity, and injection must come before attachView because
     * mFavoritesPresenter is null until then.
     */
    private void injectDataForPresenter() {
        ((BaseActivity) Objects.requireNonNull(getActivity())).activityComponent().inject(this);
        mFavoritesPresenter.attachView(this);
    }

    @Override
    public void setFavorites(Boolean isFavorite, Integer propertyId) {
        // Sends the opposite of the current state: isFavorite true gives 0 and false gives 1, so
        // tapping a favorite unsets it.
        int isFavValue = !isFavorite ? 1 : 0;
        mFavoritesPresenter.setPropertyToFavorite(propertyId, isFavValue);
    }

    @Override
    public void onError(String response) {
        // The response text is not shown; when the fragment has no activity, requireNonNull
        // throws, and the exception is only printed, so no dialog appears.
        try {
            new ErrorDialog()
                    .show(Objects.requireNonNull(getActivity())
                            .getSupportFragmentManager(), "Error");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Detached before the view goes, so presenter callbacks stop reaching this fragment once
        // its view is gone.
        mFavoritesPresenter.detachView();
        super.onDestroyView();
    }

    private void setListenerForInfiniteScrolling() {
        // One listener at a time, so a list set again pages once.
        mResultRecycleView.clearOnScrollListeners();
        mResultRecycleView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                                     int newState) {
                        super.onScrollStateChanged(recyclerView, newState);


                        // reached the bottom of the list
                        if (!recyclerView.canScrollVertically(1)) {
                            // The cast relies on the LinearLayoutManager installed in listAdapter.
                            LinearLayoutManager lmanager = (LinearLayoutManager) recyclerView
                                    .getLayoutManager();
                            int visibleItemCount = lmanager.getChildCount();
                            int allItems = lmanager.getItemCount();
                            int pastVisibleItems = lmanager
                                    .findFirstCompletelyVisibleItemPosition();

                            // Requests the current page each time scrolling settles at the bottom
                            // while the stored filter list is non-empty; page only advances below,
                            // once merged data differs.
                            if (mPreferences.getFilterList().size() != 0) {
                                mSeeMoreMvpView.setLoadPropertiesParamsAndCallApi(page);
                            }

                            // True when the first fully visible position plus the number of
                            // laid-out children reaches the total, e.g. 17 + 4 >= 20 items.
                            if (pastVisibleItems + visibleItemCount >= allItems) {
                                List<Property> list = mPreferences.getFilterList();

                                // The spinner is shown only when the last item is fully in view,
                                // e.g. 20 items with last fully visible position 19.
                                boolean show = allItems - 1 == lmanager.findLastCompletelyVisibleItemPosition();

                                if (show && !list.isEmpty()
                                        && !mWasProgressBarVisible) {
                                    hideOrShowProgressBar(View.VISIBLE);
                                    mWasProgressBarVisible = true;
                                }

                                // Merges only when the stored list holds a row not already shown;
                                // the page then advances, so the next request asks for the
                                // following page.
                                if (!mSearchList.containsAll(list)) {
                                    mWasProgressBarVisible = false;
                                    page = page + 1;
                                    mSearchList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            // Hides the spinner half a second after every bottom hit, whether or
                            // not new rows arrived.
                            new Handler().postDelayed(() ->
                                    hideOrShowProgressBar(View.GONE), 500);
                        }
                    }
                });
    }

    public void removeItemAndReload(Integer id){
        // Removes every row with this id; the comparison uses equals, so boxed ids match by value.
        mSearchList.removeIf(property -> property.getId().equals(id));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Forces the user's own properties; handleTags reads the "key" argument only while mTag is
     * unset. mAdapter is null when the list was empty.
     */
    public void reloadData(){
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        mTag = "user_properties";
        handleTags();
    }

    private void handleTags() {
        Bundle args = getArguments();
        if (args != null && mTag == null) {
            mTag = args.getString("key", null);
        }
        // A tag that matches no case leaves the list and the placeholder as they were.
        switch (mTag) {
            case "search_result":
                setListAdapterForHomeSearch();
                break;
            case "saved_search":
                setListAdapterSavedSearch();
                break;
            case "filter_result":
                setListAdapterForFilter();
                break;
            case "user_properties":
                setListOfMyProperties();
                break;
            case "see_more_properties":
                setListOfCategoryProperties();
                break;
            case "user_favorites":
                setListOfUserFavoriteProperties();
                break;
            case "notifications":
                setListOfNotifications();
                break;
        }
    }

    private void setListOfNotifications() {
        // No source is read here, so this tag always leads to the placeholder tagged
        // "notifications"; setListAdapterSavedSearch does the same with "saved_search".
        mSearchList = null;
        setListAdapter(false, true, "notifications", true, false);
    }

    private void setListOfCategoryProperties() {
        // Only this tag reveals the header holding the screen title; it reuses the
        // "user_properties" placeholder tag and pages like the filter results.
        mHeaderLayout.setVisibility(View.VISIBLE);
        mSearchList = mPreferences.getFilterList();
        setListAdapter(false, false, "user_properties", false, true);
    }

    private void hideOrShowProgressBar(int visibility) {
        // The null check lets the delayed hide posted by the scroll listener run harmlessly when
        // the spinner is not bound.
        if (mLoadMoreProgressBar != null)
            mLoadMoreProgressBar.setVisibility(visibility);
    }

    private void setListOfUserFavoriteProperties() {
        mSearchList = mPreferences.getListOfUserFavoriteProperties();
        setListAdapter(false, true, "favorites",  true, false);
    }

    public void setListOfMyProperties() {
        mSearchList = mPreferences.getListOfUserProperties();
        setListAdapter(true, true, "user_properties", false, false);
    }

    public void setListAdapterForFilter() {
        mSearchList = mPreferences.getFilterList();
        setListAdapter(false, false, "search_result", false, true);
    }

    public void setListAdapterForHomeSearch() {
        mSearchList = mPreferences.getFilterList();
        setListAdapter(false, true, "search_result", false, true);
    }

    public void setListAdapterSavedSearch() {
        mSearchList = null;
        setListAdapter(true, true, "saved_search", false, false);
    }

    /**
     * editFlag and reverseFavorite only go to the adapter; showList makes the list visible, tag
     * names the placeholder and canPaginate installs the scroll listener. For example,
     * setListAdapterForFilter passes showList false, so the list keeps whatever visibility it
     * already had.
     */
    private void setListAdapter(boolean editFlag, boolean showList, String tag, boolean reverseFavorite, boolean canPaginate) {
        // A null or empty list picks the placeholder and leaves mAdapter as it was, which may
        // still be null.
        if (mSearchList == null || mSearchList.size() == 0) {
            showNoResultView(tag);
        } else {
            if (showList)
                mResultRecycleView.setVisibility(View.VISIBLE);
            // A new adapter on every call, so reloadData rebuilds the list rather than reusing the
            // old adapter.
            mAdapter = new ResultListAdapter(R.layout.item_single_element, mSearchList, editFlag,
                    this, reverseFavorite);
            listAdapter();
            // The scroll listener replaces any earlier one.
            if (canPaginate) {
                setListenerForInfiniteScrolling();
            }
        }
    }

    private void showNoResultView(String tag) {
        mResultRecycleView.setVisibility(View.GONE);
        mNoResultFrame.setVisibility(View.VISIBLE);
        // The placeholder is this fragment's child, swapped in for any earlier one, so it goes
        // with this fragment's view.
        Fragment fragment = NoResultFragment.setTag(tag);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.no_result_fragment, fragment)
                .commit();
    }

    private void listAdapter() {
        // The layout manager is replaced on each call, and the scroll listener's cast depends on
        // it being a LinearLayoutManager.
        mResultRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mResultRecycleView.setItemAnimator(new DefaultItemAnimator());
        mResultRecycleView.setNestedScrollingEnabled(true);
        mResultRecycleView.setAdapter(mAdapter);
    }

    @OnClick(R.id.back_button)
    void goBackToDashboard() {
        // Finishes the whole host activity, not just this fragment.
        Objects.requireNonNull(getActivity()).finish();
    }

}
