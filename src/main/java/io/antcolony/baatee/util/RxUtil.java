package io.antcolony.baatee.util;

import io.reactivex.disposables.Disposable;

public class RxUtil {

    /**
     * Ends a subscription; a null or already disposed one is left alone.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
