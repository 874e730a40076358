package io.antcolony.baatee.ui.showMore;

import io.antcolony.baatee.data.model.Property;
import io.antcolony.baatee.ui.base.MvpView;

import java.util.List;

/**
 * Callbacks the show-more presenter uses to hand a page of a category's properties, or an error,
 * back to the screen.
 */
public interface ShowMoreMvpView extends MvpView {

    void loadCategoryProperties(List<Property> properties);

    void onError(String msg);
}
