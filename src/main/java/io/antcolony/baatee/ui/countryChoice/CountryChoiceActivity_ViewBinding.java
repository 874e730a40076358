/*
 * Wires CountryChoiceActivity's layout to its field and click handlers: the constructor finds the
 * Next button, stores it in mNextButton, and attaches debounced click listeners that call
 * goToNextScreen and goToPrevious. It keeps both views so unbind can detach their listeners and
 * clear the field. The one-argument constructor searches the window's decor view, so it must run
 * after setContentView.
 */
package io.antcolony.baatee.ui.countryChoice;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class CountryChoiceActivity_ViewBinding implements Unbinder {
  private CountryChoiceActivity target;

  private View nextButtonView;

  private View previousButtonView;

  public CountryChoiceActivity_ViewBinding(CountryChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountryChoiceActivity_ViewBinding(final CountryChoiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'mNextButton' and method 'goToNextScreen'");
    target.mNextButton = Utils.castView(view, R.id.next_button, "field 'mNextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToNextScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_button, "method 'goToPrevious'");
    previousButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToPrevious();
      }
    });
  }

  @Override
  public void unbind() {
    CountryChoiceActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
  }
}
