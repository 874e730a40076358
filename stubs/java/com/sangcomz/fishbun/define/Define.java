// Stand-in for FishBun's constants (the FishBun gallery library is not served by Maven Central).
package com.sangcomz.fishbun.define;

/**
 * The request code the picker is started with, and the extra that holds the picked images
 * (an ArrayList of Uri) in the result.
 */
public final class Define {

    public static final int ALBUM_REQUEST_CODE = 27;
    public static final String INTENT_PATH = "intent_path";

    private Define() {
    }
}
