/*
 * Shows one content item. On view creation it binds a ContentItemViewModel to the item id taken
 * from the navigation arguments; on each resume it subscribes to the view model's state and, on
 * the main thread, fills the toolbar, the title, the HTML description and the picture.
 */
package com.torvifen.fidelity.ui.content.contentItem

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.torvifen.fidelity.R
import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_content_item.*
import unnamed.BackClickListener3

/**
 * One item of a content page: its picture, title and text (HTML, links can be followed).
 */
class ContentItemFragment : BaseFragment(R.layout.fragment_content_item) {

    private lateinit var viewModel: ContentItemViewModel
    private val navArgs: ContentItemFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(ContentItemViewModel::class)
        // init returns early for an id it already holds, so a view recreated for the same item
        // keeps what was already loaded.
        viewModel.init(navArgs.contentItemId)

        toolbar.setNavigationOnClickListener(BackClickListener3(this))
        // Without this movement method, the links in the text made from HTML would not react to
        // taps.
        descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose { item ->
            contentLayout.isVisible = true
            toolbar.title = item.title
            titleTextView.text = item.title
            descriptionTextView.text = item.description.fromHtml()
            placeholderImageView.isVisible = item.image != null
            placeholderImageView.loadUrl(item.image)
        }
    }
}
