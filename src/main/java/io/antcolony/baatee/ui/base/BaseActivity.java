/*
 * Keeps each screen's dependency-injection graph alive across configuration changes, and shares a
 * few helpers with its subclasses. onCreate gives the activity an id, looks up or builds a
 * ConfigPersistentComponent for that id in a static map, and builds a fresh ActivityComponent from
 * it. onSaveInstanceState carries the id into the next instance. onDestroy drops the map entry
 * unless the activity is only being recreated. Subclasses must call super.onCreate before using
 * activityComponent().
 */
package io.antcolony.baatee.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.data.model.Location;
import io.antcolony.baatee.data.model.PropertyType;
import io.antcolony.baatee.injection.component.ActivityComponent;
import io.antcolony.baatee.injection.component.ConfigPersistentComponent;
import io.antcolony.baatee.injection.component.DaggerConfigPersistentComponent;
import io.antcolony.baatee.injection.module.ActivityModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import timber.log.Timber;

public class BaseActivity extends AppCompatActivity {

    private static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    /**
     * Static, so entries outlive any single activity instance; keyed by activity id and emptied
     * only by onDestroy.
     */
    private static final LongSparseArray<ConfigPersistentComponent>
            sComponentsMap = new LongSparseArray<>();
    /**
     * Source of fresh activity ids, shared by every subclass.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    /**
     * Location suggestions shared by every activity in the process; null until first loaded, with
     * mLocationLocale holding the language they were loaded in so a language change forces a
     * reload.
     */
    public static List<Location> mLocationList = null;
    public static String mLocationLocale = null;
    MainApplication mGlobalClass;
    private ActivityComponent mActivityComponent;

    private long mActivityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored id maps the recreated activity onto its cached component; a fresh start takes
        // a new id from the shared counter, which stays past every restored id, as after the
        // process was restarted.
        mActivityId = savedInstanceState != null ?
                savedInstanceState.getLong(KEY_ACTIVITY_ID) : NEXT_ID.getAndIncrement();
        // Example: a restored id 7 with the counter at 0 moves the counter to 8, so the next new
        // activity gets 8.
        if (mActivityId >= NEXT_ID.get()) NEXT_ID.set(mActivityId + 1);

        mGlobalClass = (MainApplication) getApplicationContext();

        // Create the ActivityComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.
        ConfigPersistentComponent configPersistentComponent;
        configPersistentComponent = sComponentsMap.get(mActivityId);
        if (configPersistentComponent == null) {
            Timber.i("Creating new ConfigPersistentComponent id=%d", mActivityId);
            configPersistentComponent = DaggerConfigPersistentComponent.builder()
                    .applicationComponent(MainApplication.get(this).getComponent())
                    .build();
            sComponentsMap.put(mActivityId, configPersistentComponent);
        }
        // A new ActivityModule is built around this instance each time; only the parent component
        // is reused.
        mActivityComponent = configPersistentComponent.activityComponent(new ActivityModule(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this the recreated activity would take a new id and build a second component.
        outState.putLong(KEY_ACTIVITY_ID, mActivityId);
    }

    @Override
    protected void onDestroy() {
        // On rotation the entry stays for the next instance; on a real finish it is removed so the
        // static map does not keep the component.
        if (!isChangingConfigurations()) {
            Timber.i("Clearing ConfigPersistentComponent id=%d", mActivityId);
            sComponentsMap.remove(mActivityId);
        }
        super.onDestroy();
    }

    /**
     * Get the activity component for dependency injection.
     *
     * @return {@link ActivityComponent}
     */
    public ActivityComponent activityComponent() {
        // Null if called before BaseActivity.onCreate has run.
        return mActivityComponent;
    }

    /**
     * Builds a new list on every call, loading nine drawables and strings in a fixed order; that
     * order is what getIndexOfCategory's positions refer to.
     */
    public ArrayList<PropertyType> getPropertyTypeList() {
        return new ArrayList<>(Arrays.asList(
                new PropertyType((ContextCompat.getDrawable(this, R.drawable.villa)), getResources().getString(R.string.villa)),
                new PropertyType((ContextCompat.getDrawable(this, R.drawable.apartment)), getResources().getString(R.string.apartment)),
                new PropertyType((ContextCompat.getDrawable(this, R.drawable.land)), getResources().getString(R.string.land)),
                new PropertyType((ContextCompat.getDrawable(this, R.drawable.floor)), getResources().getString(R.string.floor)),
                new PropertyType((ContextCompat.getDrawable(this, R.drawable.office)), getResources().getString(R.string.office)),
                new PropertyType((ContextCompat.getDrawable(this, R.drawable.shop)), getResources().getString(R.string.shop)),
                new PropertyType((ContextCompat.getDrawable(this, R.drawable.chalet)), getResources().getString(R.string.chalet)),
                new PropertyType((ContextCompat.getDrawable(this, R.drawable.cottage)), getResources().getString(R.string.cottage)),
                new PropertyType((ContextCompat.getDrawable(this, R.drawable.building)), getResources().getString(R.string.building))));
    }

    /**
     * Matches by the localized display name and returns its position, e.g. the apartment string
     * gives 1; a name with no match, or null, gives 0, the same as villa.
     */
    public Integer getIndexOfCategory(String category) {
        List<PropertyType> propertyTypeList = getPropertyTypeList();
        for (int i = 0; i < propertyTypeList.size(); i++) {
            if (propertyTypeList.get(i).getPropertyTypeName().equals(category))
                return i;
        }
        return 0;
    }
}
