/*
 * Shows the dashboard's property feed in a three-column grid that loads its first page when the
 * view is created, refreshes on swipe and asks for more as the list nears its end. The fragment
 * injects its presenter, hands it the inner view callbacks, and registers renderers for load-more
 * rows, list elements, nested lists and category headers with show-more buttons. Single and list
 * property models take one grid column and every other row spans the full width. Adapter state
 * saved in onSaveInstanceState is restored in onResume.
 */
package io.antcolony.baatee.ui.dashboardList;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.vivchar.rendererrecyclerviewadapter.CompositeViewRenderer;
import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter;
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer;
import com.github.vivchar.rendererrecyclerviewadapter.binder.LoadMoreViewBinder;
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder;
import com.google.android.material.snackbar.Snackbar;

import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoriteListMvpView;
import io.antcolony.baatee.ui.dashboardList.items.ItemsDiffCallback;
import io.antcolony.baatee.ui.dashboardList.items.category.CategoryModel;
import io.antcolony.baatee.ui.dashboardList.items.list.RecyclerViewRenderer;
import io.antcolony.baatee.ui.dashboardList.items.list_element.ListPropertyModel;
import io.antcolony.baatee.ui.dashboardList.items.list_element.ListPropertyViewRenderer;
import io.antcolony.baatee.ui.dashboardList.items.single_element.SinglePropertyModel;
import io.antcolony.baatee.ui.dashboardList.items.single_element.SinglePropertyViewRenderer;
import io.antcolony.baatee.ui.dashboardList.other.BaseScreenFragment;
import io.antcolony.baatee.ui.dashboardList.other.EndlessScrollListener;
import io.antcolony.baatee.ui.dashboardList.other.MyItemDecoration;
import io.antcolony.baatee.ui.showMore.ShowMoreActivity;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class DashboardListFragment extends BaseScreenFragment implements FavoriteListMvpView {

    @Inject
    DashboardListPresenter mListPresenter;

    /**
     * Column count of the grid; full-width rows use this as their span size.
     */
    public static final int MAX_SPAN_COUNT = 3;
    private RecyclerView mRecyclerView;

    private SwipeRefreshLayout mSwipeToRefresh;

    private GridLayoutManager mLayoutManager;

    private RendererRecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Set in onViewStateRestored and consumed once in onResume, then cleared so a later resume
     * without new state passes null.
     */
    private Bundle mSavedInstanceState;

    /**
     * Callbacks the presenter calls with results; they use the adapter and swipe layout set up in
     * onCreateView.
     */
    private final DashboardListPresenter.View mMainPresenterView = new DashboardListPresenter.View() {

        @Override
        public void updateList(final List<ViewModel> items) {
            mRecyclerViewAdapter.setItems(items);
            mRecyclerViewAdapter.notifyDataSetChanged();
        }

        @Override
        public void showProgressView() {
            mSwipeToRefresh.setRefreshing(false);
        }

        @Override
        public void hideProgressView() {
            mSwipeToRefresh.setRefreshing(false);
        }

        // The Snackbar's view action opens link in whichever app handles ACTION_VIEW for that URI,
        // such as a browser.
        @Override
        public void showMessageView(final String message, String link) {
            // Anchors to the activity's content view, so the fragment must still be attached when
            // this runs.
            final View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            final Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);

            snackbar.setAction("view", v -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(browserIntent);
            }).show();
        }

        @Override
        public void showMessageView(final String message) {
            final View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
        }

        @Override
        public void showLoadMoreView() {
            mRecyclerViewAdapter.showLoadMore();
        }

        @Override
        public Context getContext() {
            return DashboardListFragment.this.getContext();
        }

    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_list, container, false);
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        mSwipeToRefresh = view.findViewById(R.id.refresh);
        // The presenter receives its callbacks and context before the first request so it has
        // somewhere to deliver results.
        mListPresenter.setVariable(mMainPresenterView, getContext(), getActivity());
        //send first request to get data from server
        mListPresenter.sendLoadRequestDashboard();

        mSwipeToRefresh.setOnRefreshListener(this::refreshData);
        // The adapter is created here before the layout manager's span lookup and the RecyclerView
        // use it, so this order matters.
        registerRecyclerViewRenderer();
        createGridLayoutManager();
        setUpRecyclerView(view);

        return view;
    }


    private void setUpRecyclerView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.addItemDecoration(new MyItemDecoration());

        // Each load-more signal only asks the presenter for the next page; the page and count the
        // listener passes are ignored.
        mRecyclerView.addOnScrollListener(new EndlessScrollListener() {

            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {
                mListPresenter.onLoadMore();
            }
        });
    }

    private void createGridLayoutManager() {

        mLayoutManager = new GridLayoutManager(getContext(), MAX_SPAN_COUNT);

        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(final int position) {
                // Example: with three columns a SinglePropertyModel or ListPropertyModel returns
                // 1, so three sit side by side, while a CategoryModel or load-more row returns 3
                // and fills the row.
                final Type type = mRecyclerViewAdapter.getType(position);
                return ((type.equals(SinglePropertyModel.class)) || (type.equals(ListPropertyModel.class))) ? 1 : MAX_SPAN_COUNT;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void registerRecyclerViewRenderer() {
        mRecyclerViewAdapter = new RendererRecyclerViewAdapter();
        mRecyclerViewAdapter.setDiffCallback(new ItemsDiffCallback());
        mRecyclerViewAdapter.registerRenderer(
                new LoadMoreViewBinder(R.layout.item_load_more)
        );

        // Renderers are matched by model type; the list-element renderer is registered both here
        // and inside the nested list renderer, so list elements can appear directly in the grid or
        // inside a nested list that also renders single elements.
        mRecyclerViewAdapter.registerRenderer(createListElementRenderer(R.layout.item_list_element));
        mRecyclerViewAdapter.registerRenderer(
                createListRenderer()
                        .registerRenderer(createSingleElementRenderer())
                        .registerRenderer(createListElementRenderer(R.layout.item_list_element))
        );
        mRecyclerViewAdapter.registerRenderer(
                new ViewBinder<>(
                        R.layout.item_category,
                        CategoryModel.class,
                        (model, finder, payloads) -> finder.find(R.id.title, (TextView v) -> v.setText(model.getName()))
                                .find(R.id.show_more_button, (Button v) -> {
                                    // Near-you and featured headers are matched by localized
                                    // string and get no show-more button; any other category opens
                                    // ShowMoreActivity for its id and name.
                                    if (model.getName().equals(getResources().getString(R.string.near_you)) || model.getName().equals(getResources().getString(R.string.featured))) {
                                        v.setVisibility(View.GONE);
                                    } else {
                                        v.setVisibility(View.VISIBLE);
                                        v.setOnClickListener(vv -> openShowMore(model.getID(), model.getName()));
                                    }
                                })
                )
        );
    }

    public void refreshData() {
        mListPresenter.onRefresh();
    }

    /**
     * Always starts ShowMoreActivity at page 1; the extras keys category_id, category_name and
     * page must match what that screen reads.
     */
    public void openShowMore(int categoryId, String category_name) {
        Intent intent = new Intent(getContext(), ShowMoreActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", category_name);
        intent.putExtra("page", 1);
        startActivity(intent);
    }


    /**
     * Trace: favorite false makes !favorite true and sends 1; favorite true sends 0. A null
     * favorite throws when unboxed.
     */
    @Override
    public void setFavorites(Boolean favorite, Integer id) {

        // Sends 0 to mark an item as favorite when it was not one yet, and 1 to unmark it.
        mListPresenter.setPropertyToFavorite(id, !favorite ? 1 : 0);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume; after the first restore it passes null because the field was
        // cleared.
        mRecyclerViewAdapter.onRestoreInstanceState(mSavedInstanceState);
        mSavedInstanceState = null;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the adapter's own state to the same bundle that onViewStateRestored later receives.
        mRecyclerViewAdapter.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both element renderers receive the fragment itself, which implements FavoriteListMvpView.
     */
    private ViewRenderer createSingleElementRenderer() {
        return new SinglePropertyViewRenderer(this);
    }

    private ViewRenderer createListElementRenderer(final int layoutId) {
        return new ListPropertyViewRenderer(layoutId, this);
    }

    private CompositeViewRenderer createListRenderer() {
        return new RecyclerViewRenderer();
    }
}
