package io.antcolony.baatee.ui.showMore;

/**
 * Implemented by the screens that host a paging ResultListFragment; the fragment asks them for the
 * given page when its list is scrolled to the bottom.
 */
public interface SharedShowMoreMvpView {

    void setLoadPropertiesParamsAndCallApi(int page);
}
