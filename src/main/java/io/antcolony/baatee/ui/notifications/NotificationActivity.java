/*
 * Screen that lists notifications. It sets its layout and, on first creation, adds a result list
 * fragment marked for notifications and a tab bar fragment, each in its own container. It keeps no
 * state of its own, so the content and the navigation live in those two fragments.
 */
package io.antcolony.baatee.ui.notifications;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.base.BaseActivity;
import io.antcolony.baatee.ui.resultList.ResultListFragment;
import io.antcolony.baatee.ui.tabbar.TabFragment;

public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        // A recreated screen has its fragments back already.
        if (savedInstanceState == null) {
            setNotificationList();
            loadMenu();
        }
    }

    private void setNotificationList() {
        // A fresh list fragment is added on the first onCreate.
        Fragment fragment = ResultListFragment.setTag("notifications");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.result_fragment, fragment)
                .commit();
    }

    private void loadMenu() {
        Fragment fragment = TabFragment.setTag("notification");
        // The "tab" tag lets this tab bar be looked up later with findFragmentByTag.
        getSupportFragmentManager().beginTransaction().add(R.id.load_tabbar, fragment, "tab").commit();
    }
}
