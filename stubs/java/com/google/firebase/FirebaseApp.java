// Stand-in for Firebase's FirebaseApp (its Play services dependencies are not served by Maven Central): nothing is set up.
package com.google.firebase;

import android.content.Context;

/**
 * Keeps the one app instance that initializeApp makes; no Firebase service runs behind it.
 */
public class FirebaseApp {

    private static FirebaseApp sInstance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseApp();
        }
        return sInstance;
    }
}
