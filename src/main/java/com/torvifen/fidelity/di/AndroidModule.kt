/*
 * Declares which activity, fragments and dialogs Dagger's Android injection can inject, one
 * abstract method per type. The return type of each @ContributesAndroidInjector method gets a
 * subcomponent, and that subcomponent's factory goes into a map keyed by the class. When an
 * instance asks to be injected, DispatchingAndroidInjector looks up the instance's exact runtime
 * class in that map. The factory then creates a subcomponent for that one instance and injects it.
 * All these subcomponents are siblings under the component that installs this module, so each sees
 * only that parent's bindings and none of the others'. A type that is not listed has no entry, and
 * its injection fails.
 */
package com.torvifen.fidelity.di

import com.torvifen.fidelity.ui.content.content.ContentFragment
import com.torvifen.fidelity.ui.content.contentItem.ContentItemFragment
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsFragment
import com.torvifen.fidelity.ui.credit.transaction.PrepaidAccountTransactionsFragment
import com.torvifen.fidelity.ui.gallery.BottomGalleryFragment
import com.torvifen.fidelity.ui.gallery.OtherGalleryFragment
import com.torvifen.fidelity.ui.home.HomeContactDialog
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.main.MainFragment
import com.torvifen.fidelity.ui.myId.MyIdFragment
import com.torvifen.fidelity.ui.news.BottomNewsFragment
import com.torvifen.fidelity.ui.news.OtherNewsFragment
import com.torvifen.fidelity.ui.news.detail.BottomNewsDetailFragment
import com.torvifen.fidelity.ui.news.detail.OtherNewsDetailFragment
import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog
import com.torvifen.fidelity.ui.news.list.NewsListAllFragment
import com.torvifen.fidelity.ui.news.list.NewsListDiscountsFragment
import com.torvifen.fidelity.ui.news.list.NewsListNewsFragment
import com.torvifen.fidelity.ui.other.FiOtherFragment
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsFragment
import com.torvifen.fidelity.ui.salesPoints.AuthSalesPointsFragment
import com.torvifen.fidelity.ui.salesPoints.BottomSalesPointsFragment
import com.torvifen.fidelity.ui.salesPoints.OtherSalesPointsFragment
import com.torvifen.fidelity.ui.salesPoints.detail.FiSalesPointDetailFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The app's own activity, fragments and dialogs: each gets a subcomponent that injects it (see the
 * generated `AndroidModule_Contribute*$fi_app_foodandbeverageRelease` classes).
 *
 * Those names carry the mangling of an `internal` member of another Kotlin module. This build has
 * one Kotlin module (`mc-core_release`), where `internal` would mangle to `$mc_core_release`, so
 * these methods are public; nothing calls them, the names only tie each one to its generated class.
 */
@Module
abstract class AndroidModule {

    /**
     * No scope annotation and no modules are given, so the MainActivity subcomponent adds no
     * bindings of its own, and a fresh one is created for each activity instance it injects.
     */
    @ContributesAndroidInjector
    abstract fun contributeLauncherActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributeAuthSalesPointsFragment(): AuthSalesPointsFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherSalesPointsFragment(): OtherSalesPointsFragment

    @ContributesAndroidInjector
    abstract fun contributeBottomSalesPointsFragment(): BottomSalesPointsFragment

    /**
     * Lookup is by exact class, so a subclass of MainFragment would need its own method here. The
     * entry for MainFragment would not serve it.
     */
    @ContributesAndroidInjector
    abstract fun contributeMainFragment(): MainFragment

    /**
     * Dialogs take the same route as fragments, with HomeContactDialog keyed by its own class in
     * the same map.
     */
    @ContributesAndroidInjector
    abstract fun contributeHomeContactDialog(): HomeContactDialog

    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherFragment(): FiOtherFragment

    @ContributesAndroidInjector
    abstract fun contributeFiSalesPointDetailFragment(): FiSalesPointDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherGalleryFragment(): OtherGalleryFragment

    @ContributesAndroidInjector
    abstract fun contributeBottomGalleryFragment(): BottomGalleryFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherNewsFragment(): OtherNewsFragment

    @ContributesAndroidInjector
    abstract fun contributeBottomNewsFragment(): BottomNewsFragment

    /**
     * The three news list fragments each get a separate key, even if they share a parent class,
     * because the map is keyed by the concrete class.
     */
    @ContributesAndroidInjector
    abstract fun contributeNewsListNewsFragment(): NewsListNewsFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsListDiscountsFragment(): NewsListDiscountsFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsListAllFragment(): NewsListAllFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsFilterDialog(): NewsFilterDialog

    @ContributesAndroidInjector
    abstract fun contributeMyIdFragment(): MyIdFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherNewsDetailFragment(): OtherNewsDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeBottomNewsDetailFragment(): BottomNewsDetailFragment

    @ContributesAndroidInjector
    abstract fun contributePrepaidAccountsFragment(): PrepaidAccountsFragment

    @ContributesAndroidInjector
    abstract fun contributePrepaidAccountTransactionsFragment(): PrepaidAccountTransactionsFragment

    @ContributesAndroidInjector
    abstract fun contributeContentFragment(): ContentFragment

    @ContributesAndroidInjector
    abstract fun contributeContentItemFragment(): ContentItemFragment

    @ContributesAndroidInjector
    abstract fun contributePointProgramsFragment(): PointProgramsFragment

    /**
     * Each return type may appear in only one method of this module. A second method for the same
     * class would bind two factories under one map key, which Dagger rejects when it builds the
     * component.
     */
    @ContributesAndroidInjector
    abstract fun contributePointsProgramDetailFragment(): PointsProgramDetailFragment
}
