package com.share.uitool.view.urlimage;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Told when UrlImageViewHelper has put a url's image into an ImageView. */
public interface UrlImageViewCallback {
    void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache);
}
