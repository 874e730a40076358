/*
 * Adds nothing to Fragment; UIRouter.showFragment accepts only this type.
 */
package io.antcolony.baatee.ui.dashboardList.other;

import androidx.fragment.app.Fragment;

public class BaseScreenFragment extends Fragment {

}
