/*
 * Callbacks AgentDetailsPresenter uses to push an agent's user info, their property list and error
 * messages to the screen.
 */
package io.antcolony.baatee.ui.agentDetails;

import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.data.model.User;
import io.antcolony.baatee.ui.base.MvpView;

import java.util.List;

public interface AgentDetailsMvpView extends MvpView {
    void setAgentInfo(User agent);

    void setAdapterList(List<Property> agentProperties);

    void onError(String errorMessage);
}
