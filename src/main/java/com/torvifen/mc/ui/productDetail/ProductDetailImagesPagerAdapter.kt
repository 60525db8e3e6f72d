/*
 * Pages a list of image URLs, with one PlaceholderImageView per page and the view itself used as
 * the page key. updateItems replaces the list and notifies only when the contents change. Because
 * getItemPosition reports POSITION_NONE, the pager then rebuilds every page.
 */
package com.torvifen.mc.ui.productDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.core.R

class ProductDetailImagesPagerAdapter(context: Context, private val fitCenter: Boolean = false) : PagerAdapter() {

    private val inflater =
            LayoutInflater.from(context)

    private val imageUrls =
            mutableListOf<String>()

    fun updateItems(imageUrls: List<String>) {

        // List equality compares element by element, so passing an equal list skips rebuilding all
        // the pages.
        if (this.imageUrls != imageUrls) {
            this.imageUrls.clear()
            this.imageUrls.addAll(imageUrls)
            notifyDataSetChanged()
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as? View
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false so that it can be added explicitly below and later
        // removed in destroyItem.
        val view = inflater.inflate(R.layout.page_product_detail_image, container, false) as PlaceholderImageView
        if (!fitCenter) {
            view.loadUrl(imageUrls[position])
        } else {
            view.loadUrlFitCenter(imageUrls[position])
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { container.removeView(it) }
    }

    override fun getCount(): Int = imageUrls.size

    // Every page is made again on notifyDataSetChanged, so other images at the same positions show.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
