/*
 * One object that serves three callback roles, chosen by the constructor that built it: a
 * pull-to-refresh handler for three screens, an Rx predicate over a shared AtomicBoolean, and a
 * bottom-navigation reselect handler. The private constructor stores a kind code and the target.
 * Each callback casts the target to the type it expects, so a callback must only be used on an
 * instance built with a matching target.
 */
package unnamed

import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.fidelity.ui.news.detail.NewsDetailFragment
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment
import com.torvifen.mc.navigator.BottomNavigationFragment
import com.torvifen.mc.navigator.BottomNavigationItem
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import io.reactivex.functions.Predicate
import java.util.concurrent.atomic.AtomicBoolean

class MultiListener2 private constructor(
    private val kind: Int,
    private val target: Any,
) : SwipeRefreshLayout.OnRefreshListener, Predicate<Any>,
    BottomNavigationView.OnNavigationItemReselectedListener {

    constructor(target: PointsProgramDetailFragment) : this(1, target)

    constructor(target: CategoriesFragment) : this(4, target)

    constructor(target: BottomNavigationFragment) : this(3, target)

    constructor(target: AtomicBoolean) : this(2, target)

    constructor(target: NewsDetailFragment) : this(0, target)

    /**
     * Lets items pass only while the flag is false; once any holder of the same AtomicBoolean sets
     * it to true, every later item is filtered out.
     */
    override fun test(t: Any): Boolean {
        val flag = target as AtomicBoolean
        return !flag.get()
    }

    /**
     * Kinds 0 and 1 refresh through the fragment's view model, and every other kind is treated as
     * the categories screen.
     */
    override fun onRefresh() {
        when (kind) {
            0 -> with(target as NewsDetailFragment) { viewModel.refresh() }
            1 -> with(target as PointsProgramDetailFragment) { viewModel.refresh() }
            else -> with(target as CategoriesFragment) { refresh() }
        }
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        val fragment = target as BottomNavigationFragment
        // Reselecting a tab whose map entry is missing or is not a graph item does nothing.
        // Otherwise the tab's nav host is found by its tag and popped back to the graph's start
        // destination; passing false keeps that start destination on the stack.
        when (val navItem = fragment.bottomNavMap[item.itemId] as? BottomNavigationItem.GraphItem) {
            null -> return
            else -> {
                val tag = navItem.navHostFragmentTag
                val host = fragment.childFragmentManager.findFragmentByTag(tag) as NavHostFragment
                val navController = host.navController
                val graph = navController.graph
                val startId = graph.startDestination
                navController.popBackStack(startId, false)
            }
        }
    }
}
