/*
 * Shows the gallery as a tabbed ViewPager fed by GalleryViewModel. onViewCreated binds the adapter
 * and tabs, and it adds a back arrow only when the subclass asks for one. onResume subscribes to
 * the gallery results: each emission toggles the empty view, pushes the images into the adapter,
 * jumps to the first page and stops the spinner. Pull-to-refresh only calls the view model's
 * refresh.
 */
package com.torvifen.fidelity.ui.gallery

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_gallery.*

abstract class GalleryFragment : BaseFragment(R.layout.fragment_gallery) {
    companion object {
        private const val initialPage = 0
    }

    // A fragment field, so loaded images outlive a destroyed view and are rebound when the view is
    // recreated.
    private val adapter = GalleryAdapter()
    lateinit var viewModel: GalleryViewModel
    protected abstract val navigationBackVisible: Boolean

    /* -------------------
    Lifecycle methods
    ------------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(GalleryViewModel::class)
        if (navigationBackVisible) {
            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        // The spinner shows only when nothing is loaded yet; a view rebuilt with images already in
        // the adapter starts without it.
        if (adapter.count == 0) refreshSpinner.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        // Subscribed on every resume, and each emission resets to page 0 even when the adapter
        // ignores an unchanged list.
        viewModel.getGallery()
                .observeOn(AppScheduler.main)
                .subscribeQueryThenDispose(
                    onNext = { images ->
                        emptyLinearLayout.isVisible = images.isEmpty()
                        adapter.updateItems(images)
                        viewPager.currentItem = initialPage
                        refreshSpinner.isRefreshing = false
                    }
                )
        refreshSpinner.setOnRefreshListener { viewModel.refresh().subscribe().thenDispose() }
    }
}
