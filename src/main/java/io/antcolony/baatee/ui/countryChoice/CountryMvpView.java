/*
 * Lets a host screen be told to enable its Next button.
 */
package io.antcolony.baatee.ui.countryChoice;

public interface CountryMvpView {

    void makeButtonClickable();

}
