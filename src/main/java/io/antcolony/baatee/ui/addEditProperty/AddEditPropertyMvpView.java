/*
 * Lists what the add/edit property screen must do for its presenter: go home, show locations and
 * report messages.
 */
package io.antcolony.baatee.ui.addEditProperty;

import io.antcolony.baatee.data.model.Location;
import io.antcolony.baatee.ui.base.MvpView;

import java.util.List;

public interface AddEditPropertyMvpView extends MvpView {

    void goToHomePage();

    void loadLocationData(List<Location> locations);

    void onSuccess(String message);

    void onError(String message);
}
