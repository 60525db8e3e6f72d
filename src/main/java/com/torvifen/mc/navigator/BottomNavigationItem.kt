package com.torvifen.mc.navigator

import androidx.annotation.NavigationRes

/**
 * What an entry of a [BottomNavigationFragment]'s bottom navigation does.
 */
sealed class BottomNavigationItem {

    /**
     * A tab: the navigation graph [navGraphId] shown in its own NavHostFragment, kept in the
     * fragment's child fragment manager under [navHostFragmentTag] so each tab keeps its own back
     * stack while another tab is shown.
     */
    data class GraphItem(
        @NavigationRes val navGraphId: Int,
        val navHostFragmentTag: String
    ) : BottomNavigationItem()

    /**
     * An entry that runs [action] instead of switching tab; the selection stays where it was.
     */
    class ActionItem(val action: () -> Unit) : BottomNavigationItem()
}
