/*
 * SQLiteOpenHelper for the ants.db file at schema version 2; on first creation it runs the
 * ant_profile CREATE statement from Db.
 */
package io.antcolony.baatee.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.antcolony.baatee.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DbOpenHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "ants.db";
    public static final int DATABASE_VERSION = 2;

    @Inject
    public DbOpenHelper(@ApplicationContext Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // endTransaction in finally commits only if setTransactionSuccessful was reached and
        // otherwise rolls back, so a failing execSQL leaves no partial schema.
        db.beginTransaction();
        try {
            db.execSQL(Db.AntProfileTable.CREATE);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
