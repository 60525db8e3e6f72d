/*
 * Shows one pager page per gallery image: instantiateItem inflates a page, loads the image URL and
 * shows the caption only when the image has text, and destroyItem removes that page again. The
 * inflated view is itself the page key, which isViewFromObject matches by identity. updateItems
 * replaces the list and notifies the pager, and because getItemPosition returns POSITION_NONE
 * every page is then rebuilt from the new list.
 */
package com.torvifen.fidelity.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.loadUrl
import com.torvifen.mc.model.mc.GalleryImage

class GalleryAdapter : PagerAdapter() {
    /**
     * Owned by the adapter; updateItems copies elements in, so later changes to the caller's list
     * do not alter getCount behind the pager.
     */
    private val images = mutableListOf<GalleryImage>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Not attached on inflate, because the page is added to the container explicitly just
        // before returning.
        val itemView = LayoutInflater.from(container.context).inflate(R.layout.item_gallery_image, container, false) as ConstraintLayout
        itemView.findViewById<ImageView>(com.torvifen.fidelity.foodandbeverage.R.id.imageView).loadUrl(images[position].image)
        val textView = itemView.findViewById<TextView>(R.id.textView)
        textView.isVisible = images[position].text != null
        textView.text = images[position].text
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        if (view is View) container.removeView(view)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view == viewObject as? View
    }

    // Every page is recreated on notifyDataSetChanged, so a list with other images at the same
    // positions does not keep showing the old ones.
    override fun getItemPosition(viewObject: Any): Int = POSITION_NONE

    fun updateItems(images: List<GalleryImage>) {
        // Lists are compared element by element, so an equal list causes no notify and no page
        // rebuild.
        if (this.images != images) {
            this.images.clear()
            this.images.addAll(images)
            notifyDataSetChanged()
        }
    }
}
