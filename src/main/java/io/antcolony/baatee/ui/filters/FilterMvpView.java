/*
 * Callbacks the filter presenter uses to hand location lists, price ranges and error messages back
 * to its view.
 */
package io.antcolony.baatee.ui.filters;

import io.antcolony.baatee.data.model.Location;
import io.antcolony.baatee.data.model.PriceRange;
import io.antcolony.baatee.ui.base.MvpView;

import java.util.List;

public interface FilterMvpView extends MvpView {

    void loadLocationData(List<Location> locations);

    void listOfPriceRange(List<PriceRange> priceRangeList);

    void onError(String message);
}
