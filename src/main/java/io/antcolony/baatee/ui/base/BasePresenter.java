package io.antcolony.baatee.ui.base;

/**
 * Base class that implements the Presenter interface and keeps a reference to the attached view
 * until detachView.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }
}
