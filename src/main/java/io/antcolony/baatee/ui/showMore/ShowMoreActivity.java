package io.antcolony.baatee.ui.showMore;

import android.os.Bundle;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Preferences;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.resultList.ResultListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lists every property of one dashboard category, started with the "category_id",
 * "category_name" and "page" extras. The list is a ResultListFragment titled with the category's
 * name, which asks this screen for the next page when scrolled to the bottom.
 */
public class ShowMoreActivity extends BaseActivity implements ShowMoreMvpView, SharedShowMoreMvpView {

    @Inject
    ShowMorePresenter mShowMorePresenter;

    private ResultListFragment mResultFragment = null;
    private int mCategoryId;
    private String mCategoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_more);

        activityComponent().inject(this);
        mShowMorePresenter.attachView(this);

        mCategoryId = getIntent().getIntExtra("category_id", 0);
        mCategoryName = getIntent().getStringExtra("category_name");
        setLoadPropertiesParamsAndCallApi(getIntent().getIntExtra("page", 1));
    }

    @Override
    public void setLoadPropertiesParamsAndCallApi(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", String.valueOf(mCategoryId));
        params.put("region", MainApplication.country);
        params.put("page", String.valueOf(page));
        mShowMorePresenter.getCategoryProperties(params);
    }

    @Override
    public void loadCategoryProperties(List<Property> properties) {
        // The fragment reads each page from Preferences; it is added once, for the first page.
        new Preferences(this).setFilterList(properties);
        if (mResultFragment == null) {
            mResultFragment = ResultListFragment.setTag("see_more_properties");
            mResultFragment.setScreenTitle(mCategoryName);
            mResultFragment.attachView(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.result_list_load, mResultFragment, "see_more").commit();
        }
    }

    @Override
    public void onError(String msg) {
        new ErrorDialog().show(getSupportFragmentManager(), "Error");
    }

    @Override
    protected void onDestroy() {
        mShowMorePresenter.detachView();
        super.onDestroy();
    }
}
