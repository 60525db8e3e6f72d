package com.torvifen.fidelity.ui.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torvifen.fidelity.ui.news.list.NewsListAllFragment
import com.torvifen.fidelity.ui.news.list.NewsListDiscountsFragment
import com.torvifen.fidelity.ui.news.list.NewsListNewsFragment

/**
 * The news screen's three tabs, in order: all, news, discounts; [titles] in the same order. Only
 * the shown tab is resumed, and a tab loads its list when it resumes.
 */
@Suppress("DEPRECATION")
class NewsPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Must match the size of titles, which getPageTitle indexes directly.
     */
    override fun getCount(): Int = 3

    /**
     * Every position above 1 gives the discounts tab.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> NewsListAllFragment()
        1 -> NewsListNewsFragment()
        else -> NewsListDiscountsFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
