/*
 * Wraps an activity and its support fragment manager to swap the main screen. openDashboardList
 * puts a new DashboardListFragment into the screen container and replaces whatever fragment was
 * there.
 */
package io.antcolony.baatee.ui.dashboardList.other;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.dashboardList.DashboardListFragment;

public class UIRouter {

    private final Activity mContext;
    private final FragmentManager mFragmentManager;

    public UIRouter(AppCompatActivity activity) {
        this.mContext = activity;

        this.mFragmentManager = activity.getSupportFragmentManager();
    }

    public Activity getContext() {
        return mContext;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public void openDashboardList() {
        showFragment(new DashboardListFragment());
    }

    private void showFragment(BaseScreenFragment fragment) {
        try {
            // The fragment is tagged with its class name. Allowing state loss lets the commit go
            // through after the activity has saved its state instead of throwing, and any other
            // IllegalStateException is printed rather than rethrown.
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.screen_container,
                            fragment,
                            fragment.getClass().getName()
                    )
                    .commitAllowingStateLoss();
        } catch (IllegalStateException exp) {
            exp.printStackTrace();
        }
    }

}
