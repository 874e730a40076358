/*
 * Contract for presenters that attach to and detach from a view.
 */
package io.antcolony.baatee.ui.base;

public interface Presenter<V extends MvpView> {
    void attachView(V mvpView);

    void detachView();

}
