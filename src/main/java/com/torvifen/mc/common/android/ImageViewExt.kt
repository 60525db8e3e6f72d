package com.torvifen.mc.common.android

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads the image at [url] into this view, scaled after the view's scale type. A null [url]
 * clears the view.
 */
fun ImageView.loadUrl(url: String?) {
    // Glide ties the load to the view's lifecycle and replaces an earlier load into the same view,
    // so a recycled row never shows an older image.
    Glide.with(this).load(url).into(this)
}

/**
 * Loads a drawable resource center-cropped and decoded at the view's size, so a large background
 * does not take a full-size bitmap.
 */
fun ImageView.loadResourceCenterCrop(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).centerCrop().into(this)
}
