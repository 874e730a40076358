package io.antcolony.baatee.data;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import io.antcolony.baatee.MainApplication;

/**
 * Background service registered in the manifest. It has nothing to sync yet, so each start stops
 * it again.
 */
public class SyncService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        MainApplication.get(this).getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
