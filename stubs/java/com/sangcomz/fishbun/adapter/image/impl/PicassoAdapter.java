// Stand-in for FishBun's Picasso image adapter (the FishBun gallery library is not served by Maven Central).
package com.sangcomz.fishbun.adapter.image.impl;

/**
 * The stand-in gallery draws no thumbnails itself (the system picker does), so this adapter only
 * names the loader the app chose.
 */
public class PicassoAdapter {
}
