/*
 * Contract the favorites presenter reports to, where onError does nothing unless overridden.
 */
package io.antcolony.baatee.ui.dashboardList.favorites;

import io.antcolony.baatee.ui.base.MvpView;

public interface FavoriteListMvpView extends MvpView {

    default void onError(String message) {
    }

    void setFavorites(Boolean isFavorite, Integer propertyId);

}
