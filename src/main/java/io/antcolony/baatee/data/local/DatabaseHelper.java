/*
 * Wraps DbOpenHelper in an SqlBrite BriteDatabase whose query notifications run on the given
 * scheduler, with Schedulers.io() used by the injected constructor.
 */
package io.antcolony.baatee.data.local;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatabaseHelper {

    private final BriteDatabase mDb;

    @Inject
    public DatabaseHelper(DbOpenHelper dbOpenHelper) {
        this(dbOpenHelper, Schedulers.io());
    }

    /**
     * Builds a fresh SqlBrite instance on each construction; a scheduler other than io can be
     * supplied by calling this directly.
     */
    public DatabaseHelper(DbOpenHelper dbOpenHelper, Scheduler scheduler) {
        mDb = new SqlBrite.Builder().build().wrapDatabaseHelper(dbOpenHelper, scheduler);

    }

    public BriteDatabase getBriteDb() {
        return mDb;
    }
}
