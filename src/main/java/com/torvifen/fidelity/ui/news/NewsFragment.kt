package com.torvifen.fidelity.ui.news

import android.os.Bundle
import android.view.View
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_news.*
import unnamed.ViewClickListener

/**
 * The news: three tabs (all, news, discounts) over one [NewsViewModel], a filter by sales point,
 * and a tap on an item opens its detail. BottomNewsFragment is the bottom navigation's news tab,
 * OtherNewsFragment the one opened from the other menu, with a back arrow.
 */
abstract class NewsFragment : BaseFragment(R.layout.fragment_news) {

    /**
     * The tag lets an already shown dialog, including one restored after recreation, be found.
     */
    private companion object {
        const val FILTER_DIALOG_TAG = "news_filter"
    }

    private lateinit var viewModel: NewsViewModel
    protected abstract val navigationBackVisible: Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tabs and the filter dialog take this same instance, from this fragment's store.
        viewModel = getViewModel(NewsViewModel::class)

        // Only OtherNewsFragment sets this to true.
        if (navigationBackVisible) {
            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener(ViewClickListener(this))
        }
        toolbar.inflateMenu(R.menu.menu_news)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.filterMenuItem -> {
                    showFilter()
                    true
                }
                else -> false
            }
        }

        // Child fragment manager: the tabs' parent, so they share the view model, is this fragment.
        viewPager.adapter = NewsPagerAdapter(
            childFragmentManager,
            listOf(
                getString(R.string.news_tab_all),
                getString(R.string.news_tab_news),
                getString(R.string.news_tab_discounts)
            )
        )
        // Tab labels come from NewsPagerAdapter.getPageTitle, which reads the titles in order.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onResume() {
        super.onResume()

        // Taps in any of the three tabs arrive here and open the detail through the navigator.
        viewModel.getNewsSelected()
            .observeOn(AppScheduler.main)
            .subscribe { news -> navigator.goTo(Screen.FiScreen.NewsScreen.NewsDetail(news.id)) }
            .thenDispose()

        // The filter's errors are shown by the dialog; here they only leave the plain title.
        viewModel.getFilterViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(onError = {}) { state ->
                toolbar.menu.findItem(R.id.filterMenuItem)?.title =
                    if (state.allSelected) getString(R.string.news_filter)
                    else getString(R.string.news_filter_count, state.selectedIds.size)
            }
    }

    private fun showFilter() {
        // A second tap while the dialog is up must not stack a second one.
        if (childFragmentManager.findFragmentByTag(FILTER_DIALOG_TAG) == null) {
            NewsFilterDialog().show(childFragmentManager, FILTER_DIALOG_TAG)
        }
    }
}
