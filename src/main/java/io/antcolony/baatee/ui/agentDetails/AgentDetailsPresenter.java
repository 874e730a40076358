/*
 * Loads one agent's details for AgentDetailsActivity and sends favorite toggles to the backend
 * through DataManager. Both requests run on the io scheduler and report on the main thread. A new
 * agent load cancels one still pending, a favorite toggle cancels nothing, and detachView cancels
 * every request still tracked. The agent reply gives the view the user info first and then the
 * property list.
 */
package io.antcolony.baatee.ui.agentDetails;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.DataManager;
import io.antcolony.baatee.data.model.Agent;
import io.antcolony.baatee.ui.base.BasePresenter;
import io.antcolony.baatee.util.RxUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentDetailsPresenter extends BasePresenter<AgentDetailsMvpView> {

    private DataManager mDataManager;
    private AgentDetailsMvpView mAgentDetailsMvpView;
    /**
     * Tracks the latest agent load; loadAgentDetails disposes it before subscribing and replaces
     * it in onSubscribe.
     */
    private Disposable mDisposable;
    /**
     * The favorite toggles still pending, each one kept until detachView.
     */
    private final CompositeDisposable mFavoriteDisposables = new CompositeDisposable();

    @Inject
    AgentDetailsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(AgentDetailsMvpView agentDetailsMvpView) {
        super.attachView(agentDetailsMvpView);
        mAgentDetailsMvpView = agentDetailsMvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels a pending request when the screen goes away.
        if (mDisposable != null) mDisposable.dispose();
        mFavoriteDisposables.clear();
    }

    void loadAgentDetails(String agentId) {

        String lang = MainApplication.getLanguage();

        // Cancels an earlier agent load.
        RxUtil.dispose(mDisposable);

        mDataManager.getAgentDetails(agentId, lang).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Agent>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Agent agentResponse) {
                // User info is set before the list because setAdapterList is what reveals the
                // content layout.
                mAgentDetailsMvpView.setAgentInfo(agentResponse.getUser());
                mAgentDetailsMvpView.setAdapterList(agentResponse.getProperties());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mAgentDetailsMvpView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends MainApplication.userId, the property id and flag to the backend; AgentDetailsActivity
     * passes 0 to mark a favorite and 1 to clear it.
     */
    void setPropertyToFavorite(Integer propertyId, Integer flag) {

        mDataManager.setFavorite(MainApplication.userId, propertyId, flag).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mFavoriteDisposables.add(d);
            }

            @Override
            public void onNext(ResponseBody response) {

                try {
                    JSONObject mainObject = new JSONObject(response.string());

                    // The message is parsed but not used; the view is not told about success.
                    String message = mainObject.getString("message");
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mAgentDetailsMvpView.onError("Something went wrong...Please try later!");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
