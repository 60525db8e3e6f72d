package com.torvifen.mc.common.android.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * An image view that loads a URL and shows a placeholder while it loads, when the URL is null
 * and when the load fails. The placeholder is the layout's android:src, or light grey without
 * one.
 */
class PlaceholderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Read once in the constructor, while drawable is still the one android:src set. Images loaded
     * later never replace it.
     */
    private val placeholder: Drawable = drawable ?: ColorDrawable(Color.LTGRAY)

    /**
     * Loads [url] cropped to fill the view.
     */
    fun loadUrl(url: String?) {
        request(url).centerCrop().into(this)
    }

    /**
     * Loads [url] whole, scaled to fit inside the view.
     */
    fun loadUrlFitCenter(url: String?) {
        // The scale type stays FIT_CENTER afterwards. A later loadUrl still fills the view, since
        // Glide crops the bitmap itself.
        scaleType = ScaleType.FIT_CENTER
        request(url).fitCenter().into(this)
    }

    private fun request(url: String?): RequestBuilder<Drawable> =
        Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
}
