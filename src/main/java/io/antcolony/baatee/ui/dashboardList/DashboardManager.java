/*
 * Holds one application-wide DashboardManager created by init. Later init calls keep the first
 * instance, and getInstance returns null until init has run.
 */
package io.antcolony.baatee.ui.dashboardList;

import android.app.Application;

public class DashboardManager{

    private static DashboardManager sDashboardManager;
    private final Application mContext;

    public static void init(final Application context) {
        if(sDashboardManager == null) {
            sDashboardManager = new DashboardManager(context);
        }
    }

    public static DashboardManager getInstance() {
        return sDashboardManager;
    }

    private DashboardManager(final Application context) {
        mContext = context;
        onApplicationStarted();
    }

    /**
     * Runs once when the single instance is built; its body is empty.
     */
    private void onApplicationStarted() {
    }
}
