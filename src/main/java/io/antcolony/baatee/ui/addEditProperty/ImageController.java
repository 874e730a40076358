/*
 * Loads an image from a Uri into one fixed ImageView with Picasso, scaled to fit the view and
 * center-cropped.
 */
package io.antcolony.baatee.ui.addEditProperty;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

class ImageController {
    private ImageView imgMain;

    ImageController(ImageView imgMain) {
        this.imgMain = imgMain;
    }

    void setImgMain(Uri imageUri) {
        Picasso.get().load(imageUri).fit().centerCrop().into(imgMain);
    }
}
