/*
 * Connects a ProfileSettingsFragment to its inflated layout. The constructor finds seven buttons
 * by id. The edit-profile and general-settings buttons are also stored in the fragment's fields.
 * Every button gets a debounced click listener that calls the matching fragment handler. Each view
 * is also kept in a field here, so unbind can remove exactly those listeners and then drop the
 * references.
 */
package io.antcolony.baatee.ui.profile.sections;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class ProfileSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind call is detected.
   */
  private ProfileSettingsFragment target;

  private View view7f090190;

  private View view7f0901b9;

  private View view7f090391;

  private View view7f090396;

  private View view7f0903a4;

  private View view7f090231;

  private View view7f090403;

  /**
   * Views are looked up in source in this order, and a missing id throws at once, leaving any
   * later buttons without listeners.
   */
  public ProfileSettingsFragment_ViewBinding(final ProfileSettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_profile_button, "field 'mEditProfileButton' and method 'goToEdit'");
    target.mEditProfileButton = Utils.castView(view, R.id.edit_profile_button, "field 'mEditProfileButton'", Button.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.general_settings_button, "field 'mGeneralSettingsButton' and method 'goToGeneralSettingsScreen'");
    target.mGeneralSettingsButton = Utils.castView(view, R.id.general_settings_button, "field 'mGeneralSettingsButton'", Button.class);
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToGeneralSettingsScreen();
      }
    });
    // From here on the buttons have only click handlers and no fragment field, so this object
    // holds the only references to these views.
    view = Utils.findRequiredView(source, R.id.saved_search_button, "method 'goToSavedSearch'");
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSavedSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_country_button, "method 'goToChangeCountryScreen'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToChangeCountryScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_properties_button, "method 'goToMyPropertiesScreen'");
    view7f090396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMyPropertiesScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_button, "method 'goToHelpScreen'");
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHelpScreen();
      }
    });
    // The lookup only searches this fragment's own view tree, even where another layout uses the
    // same sign_out_button id.
    view = Utils.findRequiredView(source, R.id.sign_out_button, "method 'signOut'");
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileSettingsFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two buttons that were assigned to the fragment are cleared on it; the other five
    // were never stored there.
    target.mEditProfileButton = null;
    target.mGeneralSettingsButton = null;

    // Clearing each listener releases the anonymous listener, and with it the fragment it
    // captured, from the button before the view reference here is dropped.
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090396.setOnClickListener(null);
    view7f090396 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
  }
}
