/*
 * The general settings section of ProfileActivity. The activity sets its title and the Cancel
 * button, which leads back to the profile settings; the section itself holds no settings yet.
 */
package io.antcolony.baatee.ui.profile.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.antcolony.baatee.R;

public class GeneralSettingsFragment extends Fragment {

  public GeneralSettingsFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_general_settings, container, false);
  }
}
