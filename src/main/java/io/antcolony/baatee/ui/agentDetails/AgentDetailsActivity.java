/*
 * Screen showing an agent's details and a horizontal list of their properties, loaded from the
 * agent id given in the starting Intent. The presenter is injected and attached before the layout
 * is bound, then the load starts and the loader is shown. The presenter calls back setAgentInfo
 * and setAdapterList, and the latter swaps the loader for the content. As FavoriteListMvpView it
 * also receives favorite toggles from the list adapter and forwards them to the presenter.
 */
package io.antcolony.baatee.ui.agentDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.data.model.User;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoriteListMvpView;
import io.antcolony.baatee.ui.dialogs.ErrorDialog;
import io.antcolony.baatee.ui.propertyDetails.PropertyDetailsActivity;
import io.antcolony.baatee.ui.propertyDetails.RecommendedListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements FavoriteListMvpView because the RecommendedListAdapter built below is given this
 * activity to report favorite changes.
 */
public class AgentDetailsActivity extends BaseActivity implements AgentDetailsMvpView, FavoriteListMvpView {

    @Inject
    AgentDetailsPresenter mAgentDetailsPresenter;

    @BindView(R.id.agents_name)
    TextView mAgentsName;

    @BindView(R.id.agents_email)
    TextView mAgentsEmail;

    @BindView(R.id.agents_country)
    TextView mAgentsCountry;

    @BindView(R.id.agents_phone)
    TextView mAgentsPhoneNumber;

    @BindView(R.id.agent_property_list)
    RecyclerView mAgentsPropertyList;

    @BindView(R.id.back_button)
    Button mBackButton;

    @BindView(R.id.loader_layout)
    LinearLayout mLoader;

    @BindView(R.id.agent_layout)
    ConstraintLayout mAgentLayout;

    @BindView(R.id.country_label)
    TextView mCountryLabel;

    @BindView(R.id.phone_label)
    TextView mPhoneLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection and attachView must come first so the presenter field is set and has a view
        // before handleIntent starts a request.
        injectDataForPresenter();

        setContentView(R.layout.activity_agent_details);
        ButterKnife.bind(this);

        // ButterKnife.bind must already have run, since the load's main-thread callbacks write
        // into the bound views.
        handleIntent();

        // Shows the loader and hides the content until setAdapterList reports that the data has
        // arrived.
        setVisibility(View.VISIBLE, View.GONE);
    }


    @Override
    public void setFavorites(Boolean favorites, Integer id) {

        // Sends the opposite of the current state: favorites true becomes flag 0 and false becomes
        // flag 1.
        mAgentDetailsPresenter.setPropertyToFavorite(id, !favorites ? 1 : 0);

        // Sets a static flag on PropertyDetailsActivity so it can tell a property was changed from
        // this screen.
        PropertyDetailsActivity.mWasEdited = true;

    }

    private void handleIntent() {

        // MARK: Getting the intent info
        Intent currentIntent = getIntent();
        // The agent id travels as a String extra under "agent_id".
        String agentId = currentIntent.getStringExtra("agent_id");

        // Without an id nothing is requested, so the loader stays visible.
        if (agentId != null) {
            callRetrofitForAgentDetails(agentId);
        }
    }

    private void callRetrofitForAgentDetails(String agentId) {
        mAgentDetailsPresenter.loadAgentDetails(agentId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching disposes the presenter's pending request after the activity is destroyed.
        mAgentDetailsPresenter.detachView();
    }

    private void injectDataForPresenter() {

        // MARK: Dependency injection with Dagger 2
        activityComponent().inject(this);

        // MARK: Attaching views to a presenter => this will allow us to call functions inside the presenter.
        mAgentDetailsPresenter.attachView(this);
    }

    @OnClick(R.id.back_button)
    public void goToPropertyDetails() {
        finish();
    }

    @Override
    public void onError(String errorMessage) {
        // The message passed in is not shown; a generic ErrorDialog is displayed instead.
        DialogFragment errorDialog = new ErrorDialog();
        errorDialog.show(getSupportFragmentManager(), "Error");
    }

    @Override
    public void setAgentInfo(User agent) {
        mAgentsName.setText(agent.getName());
        mAgentsEmail.setText(agent.getEmail());

        // A missing country hides both the value and its label rather than leaving an empty row;
        // phone below works the same way.
        if (agent.getCountry() != null) {
            mAgentsCountry.setText(agent.getCountry().toString());
        } else {
            mAgentsCountry.setVisibility(View.GONE);
            mCountryLabel.setVisibility(View.GONE);
        }

        if (agent.getPhone() != null) {
            mAgentsPhoneNumber.setText(agent.getPhone().toString());
        } else {
            mAgentsPhoneNumber.setVisibility(View.GONE);
            mPhoneLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdapterList(List<Property> agentProperties) {

        // The adapter gets this activity as its favorite callback, so toggles from the list reach
        // setFavorites.
        RecommendedListAdapter agentsPropertyListAdapter = new RecommendedListAdapter(R.layout.item_list_element, agentProperties, true, this);

        // Lays the properties out horizontally without reversing the order.
        mAgentsPropertyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mAgentsPropertyList.setItemAnimator(new DefaultItemAnimator());
        mAgentsPropertyList.setAdapter(agentsPropertyListAdapter);

        // Data has arrived, so the loader is hidden and the agent layout shown.
        setVisibility(View.GONE, View.VISIBLE);
    }

    /**
     * First argument is the loader's visibility, second the content's; both take View constants
     * such as VISIBLE or GONE.
     */
    private void setVisibility(int loader, int element) {

        mLoader.setVisibility(loader);
        mAgentLayout.setVisibility(element);
    }
}
