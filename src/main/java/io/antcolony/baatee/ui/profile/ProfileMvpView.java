/*
 * Callbacks the profile presenter uses to push results into a screen; only onError must be
 * implemented, and the rest do nothing unless a screen overrides them.
 */
package io.antcolony.baatee.ui.profile;

import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.data.model.User;
import io.antcolony.baatee.ui.base.MvpView;

import java.util.List;

public interface ProfileMvpView extends MvpView {

    default void loadUserProperties(List<Property> userProperties) {
    }

    void onError(String msg);

    default void setUserInfo(User userInfo) {
    }

    default void onSuccess(String msg) {
    }
}
