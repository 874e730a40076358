/*
 * Collects a presenter's subscriptions in one CompositeDisposable so viewHidden cancels them all
 * at once; clear leaves the container usable for later addSubscription calls.
 */
package io.antcolony.baatee.ui.dashboardList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenterList {

    private final CompositeDisposable disposables = new CompositeDisposable();


    protected abstract void viewShown();


    public void viewHidden() {
        disposables.clear();
    }

    protected void addSubscription(final Disposable disposable) {
        disposables.add(disposable);
    }
}
