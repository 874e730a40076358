// Stand-in for FishBun's option builder (the FishBun gallery library is not served by Maven Central).
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.sangcomz.fishbun.define.Define;

import java.util.ArrayList;

/**
 * Collects the picker options; startAlbum asks the system for images for result with
 * Define.ALBUM_REQUEST_CODE. The look of the gallery (colours, drawables, texts) is the system
 * picker's own here, so those options are taken and not kept. The result the activity reads holds
 * the picked images as an ArrayList of Uri under Define.INTENT_PATH.
 */
public class FishBunCreator {

    private final Activity mActivity;
    private int mPickerCount = 1;
    private boolean mExceptGif;
    private ArrayList<Uri> mSelectedImages = new ArrayList<>();

    FishBunCreator(Activity activity) {
        mActivity = activity;
    }

    public FishBunCreator setPickerCount(int count) {
        mPickerCount = count;
        return this;
    }

    public FishBunCreator setSelectedImages(ArrayList<Uri> selectedImages) {
        mSelectedImages = selectedImages;
        return this;
    }

    public FishBunCreator exceptGif(boolean exceptGif) {
        mExceptGif = exceptGif;
        return this;
    }

    public FishBunCreator setPickerSpanCount(int spanCount) {
        return this;
    }

    public FishBunCreator setActionBarColor(int actionBarColor, int statusBarColor, boolean isStatusBarLight) {
        return this;
    }

    public FishBunCreator setActionBarTitleColor(int actionBarTitleColor) {
        return this;
    }

    public FishBunCreator setAlbumSpanCount(int portraitSpanCount, int landscapeSpanCount) {
        return this;
    }

    public FishBunCreator setButtonInAlbumActivity(boolean isButton) {
        return this;
    }

    public FishBunCreator setCamera(boolean isCamera) {
        return this;
    }

    public FishBunCreator setReachLimitAutomaticClose(boolean isAutomaticClose) {
        return this;
    }

    public FishBunCreator setHomeAsUpIndicatorDrawable(Drawable icon) {
        return this;
    }

    public FishBunCreator setDoneButtonDrawable(Drawable icon) {
        return this;
    }

    public FishBunCreator setAllDoneButtonDrawable(Drawable icon) {
        return this;
    }

    public FishBunCreator setIsUseAllDoneButton(boolean isUse) {
        return this;
    }

    public FishBunCreator setMenuDoneText(String text) {
        return this;
    }

    public FishBunCreator setMenuAllDoneText(String text) {
        return this;
    }

    public FishBunCreator setAllViewTitle(String title) {
        return this;
    }

    public FishBunCreator setActionBarTitle(String title) {
        return this;
    }

    public FishBunCreator textOnImagesSelectionLimitReached(String message) {
        return this;
    }

    public FishBunCreator textOnNothingSelected(String message) {
        return this;
    }

    /**
     * Starts the system picker for images, several when the picker count is above one, with the
     * images already selected passed along under Define.INTENT_PATH.
     */
    public void startAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mExceptGif) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mPickerCount > 1);
        intent.putParcelableArrayListExtra(Define.INTENT_PATH, mSelectedImages);
        mActivity.startActivityForResult(intent, Define.ALBUM_REQUEST_CODE);
    }
}
