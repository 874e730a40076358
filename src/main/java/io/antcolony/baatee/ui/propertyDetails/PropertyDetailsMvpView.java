/*
 * Callbacks the presenter sends to the screen on the main thread: the loaded property details, the
 * user details, or an error message.
 */
package io.antcolony.baatee.ui.propertyDetails;

import io.antcolony.baatee.data.model.PropertyDetails;
import io.antcolony.baatee.data.model.User;
import io.antcolony.baatee.ui.base.MvpView;

public interface PropertyDetailsMvpView extends MvpView {

    void callMapRetrofitResponse(PropertyDetails propertyDetails);

    void onError(String message);

    void setUserDetails(User user);
}
