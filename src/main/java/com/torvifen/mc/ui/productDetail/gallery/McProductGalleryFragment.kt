/*
 * Shows the product detail's images in a pager. The adapter is built once per view in
 * onViewCreated. On each resume the pager's items are refilled from the view model's imagesUrls,
 * and the close button is wired again. Each resume makes fresh subscriptions and hands them to
 * subscribeViewStateThenDispose or thenDispose.
 */
package com.torvifen.mc.ui.productDetail.gallery

import android.os.Bundle
import android.view.View
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.productDetail.ProductDetailImagesPagerAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel
import kotlinx.android.synthetic.main.fragment_product_gallery.*
import unnamed.ViewUpdateConsumer

/**
 * The images of the product shown by the product detail (its view model, shared through the
 * productDetailNavigation graph), whole, one per page; the close button goes back
 * (ViewUpdateConsumer).
 */
class McProductGalleryFragment : BaseFragment(R.layout.fragment_product_gallery) {

    lateinit var viewModel: ProductDetailViewModel

    /**
     * Set only in onViewCreated; a state emitted while it is still null is skipped by the safe
     * call.
     */
    private var imagesAdapter: ProductDetailImagesPagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before onResume, whose getViewState call would throw on an uninitialized
        // lateinit.
        viewModel = getNavigationHostViewModel(R.id.productDetailNavigation, ProductDetailViewModel::class)
        imagesAdapter = ProductDetailImagesPagerAdapter(view.context, fitCenter = true).also { galleryViewPager.adapter = it }
    }

    override fun onResume() {
        super.onResume()
        // Every state emitted replaces the pager's images with viewState.imagesUrls.
        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose { viewState -> imagesAdapter?.updateItems(viewState.imagesUrls) }
        closeImageView.throttleClicks().subscribe(ViewUpdateConsumer(this)).thenDispose()
    }
}
