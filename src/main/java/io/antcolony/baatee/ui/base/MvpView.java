package io.antcolony.baatee.ui.base;

/**
 * Marker type that presenters accept as their view.
 */
public interface MvpView {
    // Common View contract for all Fragments and Activities.
}
