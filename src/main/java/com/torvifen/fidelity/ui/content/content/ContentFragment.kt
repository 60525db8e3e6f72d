/*
 * Shows one content entry. The content id from the navigation arguments initialises the view
 * model, and each view state sets the toolbar title and gives the entry's items to the adapter.
 * Tapping a card sends that item out through the adapter's events, and the fragment then navigates
 * to the item's screen by its id.
 */
package com.torvifen.fidelity.ui.content.content

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_content.*

class ContentFragment : BaseFragment(R.layout.fragment_content) {

    private lateinit var viewModel: ContentViewModel
    private val navArgs: ContentFragmentArgs by navArgs()
    private val adapter = ContentItemsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(ContentViewModel::class)
        // Must run before onResume subscribes, because getViewState reads the subject that init
        // creates.
        viewModel.init(navArgs.contentId)

        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onResume() {
        super.onResume()

        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose { content: Content ->
            toolbar.title = content.title
            adapter.updateItems(content.items)
        }

        // Observed on the main thread because the handler calls the navigation controller, which
        // must run on the UI thread.
        adapter.getAdapterEvents()
                .observeOn(AppScheduler.main)
                .subscribe { contentItem ->
                    findNavController().navigate(ContentFragmentDirections.actionContentToContentItem(contentItem.id))
                }.thenDispose()
    }
}
