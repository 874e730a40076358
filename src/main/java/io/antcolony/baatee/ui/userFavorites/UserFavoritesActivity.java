package io.antcolony.baatee.ui.userFavorites;

import android.os.Bundle;

import butterknife.ButterKnife;

import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.resultList.ResultListFragment;
import io.antcolony.baatee.ui.tabbar.TabFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * This screen shows the user's favorite properties. The tab bar is loaded with the "favorites"
 * tag.
 */
public class UserFavoritesActivity extends BaseActivity implements UserFavoritesMvpView {

    @Inject UserFavoritesPresenter mUserFavoritesPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_favorites);
        ButterKnife.bind(this);

        // The tab bar fragment is added before anything else so that navigation is available while
        // the list loads; a recreated screen has it back already.
        if (savedInstanceState == null) loadMenu();

        // Injection has to happen before the next call, because the presenter field is null until
        // then.
        injectDataForPresenter();

        mUserFavoritesPresenter.getFavoriteProperties();
    }

    @Override
    public void onError(String error) {
        // The error text passed in is not shown. The dialog is always the same.
        new ErrorDialog().show(getSupportFragmentManager(), "Error");
    }

    @Override
    public void loadListData(List<Property> favoriteProperties) {

        // The list is saved to Preferences before the result fragment is added, so the fragment
        // tagged "user_favorites" is added after the data has been stored.
        new Preferences(this).setListOfUserFavoriteProperties(favoriteProperties);

        ResultListFragment fragment = ResultListFragment.setTag("user_favorites");
        // Each emission from the presenter replaces the list fragment, a restored one too. The
        // list may come after the state was saved; the next start loads it again.
        getSupportFragmentManager().beginTransaction().replace(R.id.favorites_list, fragment,"user_favorites").commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super so that the pending request is disposed while the
        // activity still exists.
        mUserFavoritesPresenter.detachView();
        super.onDestroy();
    }

    private void loadMenu(){
        TabFragment tabFragmentLayout = TabFragment.setTag("favorites");
        getSupportFragmentManager().beginTransaction().add(R.id.load_tabbar, tabFragmentLayout,"tab").commit();
    }

    private void injectDataForPresenter(){
        activityComponent().inject(this);
        mUserFavoritesPresenter.attachView(this);
    }
}
