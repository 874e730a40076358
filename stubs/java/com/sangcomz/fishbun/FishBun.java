// Stand-in for FishBun, a photo gallery picker library that Maven Central does not serve.
package com.sangcomz.fishbun;

import android.app.Activity;

import com.sangcomz.fishbun.adapter.image.impl.PicassoAdapter;

/**
 * Entry of the picker: FishBun.with(activity).setImageAdapter(..) starts a FishBunCreator chain
 * that ends with startAlbum().
 */
public class FishBun {

    private final Activity mActivity;

    private FishBun(Activity activity) {
        mActivity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBunCreator setImageAdapter(PicassoAdapter imageAdapter) {
        return new FishBunCreator(mActivity);
    }
}
