/*
 * Shows the profile settings menu, with each button routed to a navigation method on the hosting
 * ProfileActivity. onCreateView inflates the layout and binds it with ButterKnife, which fills the
 * two button fields and attaches the @OnClick handlers below.
 */
package io.antcolony.baatee.ui.profile.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.profile.ProfileActivity;

import java.util.Objects;

public class ProfileSettingsFragment extends Fragment {
  @BindView(R.id.edit_profile_button)
  Button mEditProfileButton;

  @BindView(R.id.general_settings_button)
  Button mGeneralSettingsButton;

  public ProfileSettingsFragment() {
    // Required empty public constructor
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_profile_settings, container, false);
    // Binding has to happen after inflation and before the view is returned, or the annotated
    // fields stay null and no click reaches the handlers.
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Every handler casts the host activity to ProfileActivity. requireNonNull throws if the
   * fragment is not attached, and the cast throws if the host is another activity type.
   */
  @OnClick(R.id.edit_profile_button)
  public void goToEdit(){
   ((ProfileActivity)Objects.requireNonNull(getActivity())).goToEditProfile();
  }

  @OnClick(R.id.general_settings_button)
  public void goToGeneralSettingsScreen(){
    ((ProfileActivity)Objects.requireNonNull(getActivity())).goToGeneralSettings();
  }

  @OnClick(R.id.help_button)
  public void goToHelpScreen(){

  }

  @OnClick(R.id.saved_search_button)
  public void goToSavedSearch(){
    ((ProfileActivity)Objects.requireNonNull(getActivity())).goToSavedSearches();
  }

  @OnClick(R.id.change_country_button)
  public void goToChangeCountryScreen(){
    ((ProfileActivity)Objects.requireNonNull(getActivity())).goToCountryChoice();
  }

  @OnClick(R.id.my_properties_button)
  public void goToMyPropertiesScreen(){
    ((ProfileActivity)Objects.requireNonNull(getActivity())).goToMyProperties();
  }

  /**
   * Only forwards the click; ProfileActivity.signOut decides what signing out does.
   */
  @OnClick(R.id.sign_out_button)
  public void signOut(){
    ((ProfileActivity)Objects.requireNonNull(getActivity())).signOut();
  }
}
