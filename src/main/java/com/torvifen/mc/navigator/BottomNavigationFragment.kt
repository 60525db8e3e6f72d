package com.torvifen.mc.navigator

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.mc.ui.base.BaseFragment
import unnamed.MultiListener2

/**
 * A fragment with a bottom navigation whose tabs each keep their own back stack: every
 * [BottomNavigationItem.GraphItem] gets its own NavHostFragment in the child fragment manager,
 * added the first time the tab is shown, then detached while another tab is shown and attached
 * again when it comes back.
 *
 * @param contentLayoutId the layout, holding the bottom navigation and the hosts' container
 * @param bottomNavigationViewId id of the BottomNavigationView in that layout
 * @param navHostContainerId id of the container the tabs' NavHostFragments go into
 */
abstract class BottomNavigationFragment(
    @LayoutRes contentLayoutId: Int,
    @IdRes private val bottomNavigationViewId: Int,
    @IdRes private val navHostContainerId: Int
) : BaseFragment(contentLayoutId) {

    /**
     * Menu item id of the bottom navigation to what the item shows. The first graph item is the
     * tab shown at start.
     */
    abstract val bottomNavMap: Map<Int, BottomNavigationItem>

    /**
     * The menu item id of the tab shown; 0 until the first tab is shown. Kept across the view's
     * destruction (when another destination covers this fragment) and in the saved state.
     */
    var selectedItemId: Int = 0
        private set

    /**
     * The NavController of the tab shown, or null before the first tab is shown.
     */
    val currentNavController: NavController?
        get() = navHostOf(selectedItemId)?.navController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field outlives the view, so a tab chosen before the view was destroyed wins over the
        // saved state; only a fresh instance reads the bundle.
        if (selectedItemId == 0) {
            selectedItemId = savedInstanceState?.getInt(KEY_SELECTED_ITEM_ID, 0) ?: 0
        }
        // An id that is no longer in bottomNavMap, or is an action item, falls back to the first
        // graph item. With no graph item at all it stays 0, and no tab is shown.
        if (bottomNavMap[selectedItemId] !is BottomNavigationItem.GraphItem) {
            selectedItemId = bottomNavMap.entries.firstOrNull { it.value is BottomNavigationItem.GraphItem }?.key ?: 0
        }
        showTab(selectedItemId)

        // requireNotNull throws IllegalArgumentException when the layout lacks the bottom
        // navigation.
        val bottomNavigationView = requireNotNull(view.findViewById<BottomNavigationView>(bottomNavigationViewId))
        // Selected before the listeners are set, so restoring the selection runs no listener.
        if (selectedItemId != 0) {
            bottomNavigationView.selectedItemId = selectedItemId
        }
        bottomNavigationView.setOnNavigationItemSelectedListener { item -> onItemSelected(item.itemId) }
        bottomNavigationView.setOnNavigationItemReselectedListener(MultiListener2(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_ITEM_ID, selectedItemId)
    }

    /**
     * Shows the tab of [itemId], as a tap on it would (without popping its back stack when it is
     * already shown), and returns its NavController; null when [itemId] is not a graph item.
     */
    fun selectItem(@IdRes itemId: Int): NavController? {
        if (bottomNavMap[itemId] !is BottomNavigationItem.GraphItem) return null
        if (itemId != selectedItemId) {
            val bottomNavigationView = view?.findViewById<BottomNavigationView>(bottomNavigationViewId)
            if (bottomNavigationView != null) {
                // Runs the selection listener, which shows the tab.
                bottomNavigationView.selectedItemId = itemId
            } else {
                // Without a view the tab is shown when the view is created again.
                selectedItemId = itemId
                // No controller is returned here, because showTab runs for this id only once
                // onViewCreated runs again.
                return null
            }
        }
        return navHostOf(itemId)?.navController
    }

    /**
     * A graph item switches tab; an action item runs its action and leaves the selection as it is.
     */
    private fun onItemSelected(itemId: Int): Boolean =
        when (val item = bottomNavMap[itemId]) {
            is BottomNavigationItem.GraphItem -> showTab(itemId)
            is BottomNavigationItem.ActionItem -> {
                item.action()
                // Returning false leaves the bottom navigation's highlight on the tab that was
                // shown.
                false
            }
            // An id that is not in bottomNavMap is not selected.
            null -> false
        }

    private fun navHostOf(itemId: Int): NavHostFragment? {
        val item = bottomNavMap[itemId] as? BottomNavigationItem.GraphItem ?: return null
        return childFragmentManager.findFragmentByTag(item.navHostFragmentTag) as? NavHostFragment
    }

    /**
     * Attaches (adding it the first time) the host of [itemId] and detaches the other tabs'
     * hosts; the shown host becomes the primary navigation fragment, so it gets the back presses.
     */
    private fun showTab(itemId: Int): Boolean {
        val item = bottomNavMap[itemId] as? BottomNavigationItem.GraphItem ?: return false
        val fragmentManager = childFragmentManager
        // A commit after the state is saved would throw IllegalStateException. Returning false
        // keeps both the highlight and selectedItemId where they were.
        if (fragmentManager.isStateSaved) return false

        val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
        // The tag finds a host the fragment manager restored after recreation, so that tab keeps
        // its back stack instead of getting a new host.
        val host = fragmentManager.findFragmentByTag(item.navHostFragmentTag) as? NavHostFragment
            ?: NavHostFragment.create(item.navGraphId).also {
                transaction.add(navHostContainerId, it, item.navHostFragmentTag)
            }
        if (host.isDetached) {
            transaction.attach(host)
        }
        bottomNavMap.values
            .filterIsInstance<BottomNavigationItem.GraphItem>()
            .filter { it.navHostFragmentTag != item.navHostFragmentTag }
            .mapNotNull { fragmentManager.findFragmentByTag(it.navHostFragmentTag) }
            .filter { !it.isDetached }
            .forEach { transaction.detach(it) }
        transaction.setPrimaryNavigationFragment(host)
        // commitNow, so navHostOf (a tag lookup) finds the new host as soon as this returns.
        // selectItem relies on this right after its selection listener has run.
        transaction.commitNow()

        // This is set only after the commit, so a skipped transaction never changes the selection.
        selectedItemId = itemId
        return true
    }

    private companion object {
        /**
         * The key in the saved state. Only the menu item id is stored; each host keeps its own
         * back stack.
         */
        const val KEY_SELECTED_ITEM_ID = "bottomNavigationSelectedItemId"
    }
}
