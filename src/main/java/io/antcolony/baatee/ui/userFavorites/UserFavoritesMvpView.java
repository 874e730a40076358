package io.antcolony.baatee.ui.userFavorites;

import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.ui.base.MvpView;

import java.util.List;

/**
 * These are the view callbacks that the favorites presenter drives.
 */
public interface UserFavoritesMvpView extends MvpView {

    /**** @Status: Here the interface will have the necessary methods to manipulate the view physically ****/

     void onError(String error);

     /**
      * Receives the favorite properties from the presenter's response.
      */
     void loadListData(List<Property> favoriteProperties);

}
