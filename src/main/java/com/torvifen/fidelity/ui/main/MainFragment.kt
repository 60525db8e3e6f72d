package com.torvifen.fidelity.ui.main

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.fidelity.R
import com.torvifen.fidelity.sources.SettingsSource
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.navigator.BottomNavigationFragment
import com.torvifen.mc.navigator.BottomNavigationItem
import com.torvifen.mc.navigator.InternalNavigator
import com.torvifen.mc.navigator.Screen
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The main screen: a bottom navigation whose tabs each show a navigation graph of their own
 * (BottomNavigationFragment keeps each tab's back stack). FiNavigator drives it as the
 * [InternalNavigator] of every screen that lives inside a tab.
 *
 * The tabs depend on whether the app sells (SettingsSource.isMobileCommerce): with mobile commerce
 * home, catalogue, cart, orders and other; without it home, news, gallery, sales points and other.
 * A screen that several tabs show (news, gallery, sales points: their Other* variants live in the
 * "other" tab) opens in the tab shown when that tab has it, otherwise in the first tab that has it.
 */
class MainFragment : BottomNavigationFragment(
    R.layout.fragment_main,
    R.id.bottomNavigationView,
    R.id.mainNavHostContainer
), InternalNavigator {

    // region Fields

    /**
     * The app's fixed settings (the same SettingsSource that ProviderModule provides).
     */
    private val isMobileCommerce: Boolean = SettingsSource().isMobileCommerce

    /**
     * Keys are the menu item ids. A linked map keeps them in menu order, and tabOf relies on that
     * order to pick the first tab that has a screen.
     */
    override val bottomNavMap: Map<Int, BottomNavigationItem> =
        if (isMobileCommerce) {
            linkedMapOf(
                R.id.homeTab to BottomNavigationItem.GraphItem(R.xml.home_navigation, "homeNavHost"),
                R.id.productsTab to BottomNavigationItem.GraphItem(R.xml.products_navigation, "productsNavHost"),
                R.id.cartTab to BottomNavigationItem.GraphItem(R.xml.cart_navigation, "cartNavHost"),
                R.id.ordersTab to BottomNavigationItem.GraphItem(R.xml.orders_navigation, "ordersNavHost"),
                R.id.otherTab to BottomNavigationItem.GraphItem(R.xml.other_navigation, "otherNavHost")
            )
        } else {
            // newsTab, galleryTab and salesPointsTab exist only here. With mobile commerce their
            // screens resolve to the Other* destinations of otherTab.
            linkedMapOf(
                R.id.homeTab to BottomNavigationItem.GraphItem(R.xml.home_navigation, "homeNavHost"),
                R.id.newsTab to BottomNavigationItem.GraphItem(R.xml.news_navigation, "newsNavHost"),
                R.id.galleryTab to BottomNavigationItem.GraphItem(R.xml.gallery_navigation, "galleryNavHost"),
                R.id.salesPointsTab to BottomNavigationItem.GraphItem(R.xml.sales_points_navigation, "salesPointsNavHost"),
                R.id.otherTab to BottomNavigationItem.GraphItem(R.xml.other_navigation, "otherNavHost")
            )
        }

    /**
     * Set in onViewCreated, so it is ready by onResume, the first place that reads it.
     */
    private lateinit var viewModel: MainViewModel

    // endregion

    // region LifeCycle methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu must exist before BottomNavigationFragment selects the tab shown.
        requireNotNull(view.findViewById<BottomNavigationView>(R.id.bottomNavigationView))
            .inflateMenu(if (isMobileCommerce) R.menu.menu_main_mc else R.menu.menu_main_fi)

        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(MainViewModel::class)
    }

    override fun onResume() {
        super.onResume()

        // Only the mobile commerce menu has a cart tab, so only then is there a badge to keep up
        // to date.
        if (isMobileCommerce) {
            viewModel.cartSize
                .observeOn(AppScheduler.main)
                .subscribeResultThenDispose(onNext = ::showCartSize)
        }
    }

    // endregion

    // region InternalNavigator

    override fun currentDestination(): Int? = currentNavController?.currentDestination?.id

    /**
     * Uses the same tab choice as navigate, so the destination reported is the one navigate would
     * open. It is null when no tab of this app has the screen.
     */
    override fun screenToDestination(screen: Screen): Int? =
        tabOf(screen)?.let { destinationIn(it, screen) }

    /**
     * Shows the tab of [screen], then the screen in it: a tab's first screen by going back to it,
     * any other by navigating to it with the screen's arguments.
     *
     * Another tab is shown one loop later: showing a tab commits its nav host at once, which a
     * fragment manager refuses while it is moving its fragments, and FiNavigator calls from the
     * fragments' lifecycle callbacks (the screen it kept until this fragment resumed).
     */
    override fun navigate(screen: Screen) {
        // A screen that no tab has is ignored.
        val tab = tabOf(screen) ?: return

        // Within the tab shown, the navigation runs at once on that tab's own controller.
        if (tab == selectedItemId) {
            currentNavController?.let { navigateInTab(it, tab, screen) }
        } else {
            // Without a view nothing is posted, and the navigation is dropped.
            view?.post {
                // The fragment may have been removed before the posted block runs. When selectItem
                // gives no controller, nothing is navigated.
                if (isAdded) selectItem(tab)?.let { navigateInTab(it, tab, screen) }
            }
        }
    }

    // endregion

    // region Navigation

    private fun navigateInTab(navController: NavController, @IdRes tab: Int, screen: Screen) {
        // tabOf chose this tab because it has the screen, so this returns only if that no longer
        // holds.
        val destination = destinationIn(tab, screen) ?: return

        // A tab's start screen is reached by popping back to it rather than pushing a second copy.
        // With inclusive false, the start screen stays and everything above it is cleared.
        if (destination == navController.graph.startDestination) {
            navController.popBackStack(destination, false)
        } else {
            navController.navigate(navigationTarget(destination), argumentsOf(screen))
        }
    }

    /**
     * The tab shown when it has [screen], otherwise the first tab (in the bottom navigation's
     * order) that has it; null when no tab has it.
     */
    private fun tabOf(screen: Screen): Int? =
        if (destinationIn(selectedItemId, screen) != null) {
            selectedItemId
        } else {
            // Reached when the tab shown lacks the screen. For example, News from the home tab
            // opens in newsTab without mobile commerce, and in otherTab with it.
            bottomNavMap.keys.firstOrNull { destinationIn(it, screen) != null }
        }

    /**
     * The destination of [screen] in the graph of [tab], or null when that graph doesn't have it
     * (or the app has no such tab).
     */
    private fun destinationIn(@IdRes tab: Int, screen: Screen): Int? {
        // Excludes the tabs of the other flavour, so their branches below never match in this app.
        if (!bottomNavMap.containsKey(tab)) return null

        return when (tab) {
            R.id.homeTab -> when (screen) {
                is Screen.FiScreen.HomeScreen.Home -> R.id.homeFragment
                is Screen.FiScreen.HomeScreen.SalesPointContact -> R.id.homeContactDialog
                else -> null
            }
            R.id.newsTab -> when (screen) {
                is Screen.FiScreen.NewsScreen.News -> R.id.bottomNewsFragment
                is Screen.FiScreen.NewsScreen.NewsDetail -> R.id.bottomNewsDetailFragment
                else -> null
            }
            R.id.galleryTab -> when (screen) {
                is Screen.FiScreen.GalleryScreen.Gallery -> R.id.bottomGalleryFragment
                else -> null
            }
            R.id.salesPointsTab -> when (screen) {
                is Screen.FiScreen.SalesPointsScreen.SalesPoints -> R.id.bottomSalesPointsFragment
                is Screen.FiScreen.SalesPointsScreen.SalesPointDetail -> R.id.bottomSalesPointDetailFragment
                else -> null
            }
            R.id.productsTab -> when (screen) {
                is Screen.McScreen.ProductsScreen.Products -> R.id.productsFragment
                is Screen.McScreen.ProductsScreen.Search -> R.id.searchProductsFragment
                else -> null
            }
            R.id.cartTab -> when (screen) {
                is Screen.McScreen.CartScreen.Cart -> R.id.cartFragment
                else -> null
            }
            R.id.ordersTab -> when (screen) {
                is Screen.McScreen.OrdersScreen.Orders -> R.id.ordersFragment
                is Screen.McScreen.OrdersScreen.OrderDetailTsPay -> R.id.orderTsPayFragment
                else -> null
            }
            // The other tab holds its own copies of news, gallery and sales points. They open here
            // only when this tab is shown or the app has no dedicated tab for them.
            R.id.otherTab -> when (screen) {
                is Screen.FiScreen.NewsScreen.News -> R.id.otherNewsFragment
                is Screen.FiScreen.NewsScreen.NewsDetail -> R.id.otherNewsDetailFragment
                is Screen.FiScreen.GalleryScreen.Gallery -> R.id.otherGalleryFragment
                is Screen.FiScreen.SalesPointsScreen.SalesPoints -> R.id.otherSalesPointsFragment
                is Screen.FiScreen.SalesPointsScreen.SalesPointDetail -> R.id.otherSalesPointDetailFragment
                is Screen.FiScreen.OtherScreen.MyId -> R.id.myIdFragment
                is Screen.FiScreen.OtherScreen.Credit -> R.id.prepaidAccountsFragment
                is Screen.FiScreen.OtherScreen.CreditTransactions -> R.id.prepaidAccountTransactionsFragment
                is Screen.FiScreen.OtherScreen.Content -> R.id.contentFragment
                is Screen.FiScreen.OtherScreen.ContentItem -> R.id.contentItemFragment
                is Screen.FiScreen.OtherScreen.PointsPrograms -> R.id.pointProgramsFragment
                is Screen.FiScreen.OtherScreen.PointProgramDetail -> R.id.pointsProgramDetailFragment
                is Screen.McScreen.ProfileScreen.Profile -> R.id.profileFragment
                is Screen.McScreen.OtherScreen.DeleteAccount -> R.id.deleteAccountFragment
                else -> null
            }
            else -> null
        }
    }

    /**
     * What to navigate to for [destination]: the profile is reached through its graph, which holds
     * the profile's view model.
     */
    private fun navigationTarget(@IdRes destination: Int): Int =
        if (destination == R.id.profileFragment) R.id.profileNavigation else destination

    /**
     * The screen's arguments, under the names its destination declares in the tab's graph.
     */
    private fun argumentsOf(screen: Screen): Bundle? = when (screen) {
        is Screen.FiScreen.HomeScreen.SalesPointContact -> bundleOf("reason" to screen.reason)
        is Screen.FiScreen.NewsScreen.NewsDetail -> bundleOf("communicationId" to screen.communicationId)
        is Screen.FiScreen.SalesPointsScreen.SalesPointDetail -> bundleOf("salesPointId" to screen.salesPointId)
        is Screen.FiScreen.OtherScreen.CreditTransactions -> bundleOf("prepaidAccountId" to screen.prepaidAccountId)
        is Screen.FiScreen.OtherScreen.Content -> bundleOf("contentId" to screen.contentId)
        is Screen.FiScreen.OtherScreen.ContentItem -> bundleOf("contentItemId" to screen.contentItemId)
        is Screen.FiScreen.OtherScreen.PointProgramDetail -> bundleOf("pointsProgramId" to screen.pointsProgramId)
        is Screen.McScreen.ProductsScreen.Products -> bundleOf("categoryId" to screen.categoryId, "query" to screen.query)
        is Screen.McScreen.OrdersScreen.OrderDetailTsPay -> bundleOf(
            "salesPointId" to screen.salesPointId,
            "orderId" to screen.orderId,
            "tsPayUrl" to screen.tsPayUrl
        )
        else -> null
    }

    // endregion

    // region View

    /**
     * The cart tab's badge shows the quantities in the cart (a fraction, e.g. of a weight, counts
     * as one); an empty cart shows none.
     */
    private fun showCartSize(size: BigDecimal) {
        // The cart size can arrive after the view is gone, and then nothing is drawn.
        val bottomNavigationView = view?.findViewById<BottomNavigationView>(R.id.bottomNavigationView) ?: return
        // Rounds up to a whole count: 2.3 gives 3, 0.5 gives 1, 0 gives 0.
        val count = size.setScale(0, RoundingMode.CEILING).toInt()

        // Zero or less removes the badge instead of showing a 0.
        if (count > 0) {
            bottomNavigationView.getOrCreateBadge(R.id.cartTab).apply {
                number = count
                isVisible = true
            }
        } else {
            bottomNavigationView.removeBadge(R.id.cartTab)
        }
    }

    // endregion
}
