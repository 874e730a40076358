/*
 * Callbacks the dashboard presenter uses to push filtered properties, searchable locations or an
 * error message back to the screen.
 */
package io.antcolony.baatee.ui.dashboard;

import io.antcolony.baatee.data.model.Location;
import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.ui.base.MvpView;

import java.util.List;

public interface DashboardMvpView extends MvpView {

    void getResultFromSearchFilter(List<Property> data);

    void loadLocationsForSearch(List<Location> data);

    void onError(String msg);
}
