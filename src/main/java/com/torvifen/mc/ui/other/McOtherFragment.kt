package com.torvifen.mc.ui.other

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.common.android.getBrowserIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.fragment_other.*
import unnamed.ActionFunction

/**
 * The "other" menu: the entries the app's settings list (log-in or log-out, the screens not in
 * the bottom navigation, the content pages), then the terms and privacy links.
 *
 * Log-in and log-out are handled here (ActionFunction); every other entry goes to
 * [onFeatureSelected], which an app overrides to map its own entries to its screens.
 */
open class McOtherFragment : BaseFragment(R.layout.fragment_other) {

    /**
     * Set in onViewCreated, before onResume uses it.
     */
    lateinit var viewModel: McOtherViewModel

    /**
     * The list is filled in onResume, not here.
     */
    private val adapter = McOtherAdapter()

    /**
     * Opens the screen of [feature]. This core version knows the core's own screens (profile,
     * account deletion); any other entry does nothing.
     */
    open fun onFeatureSelected(feature: OtherFeature): Observable<McResult<Unit>> =
        when (feature) {
            is OtherFeature.MyProfile -> goTo(Screen.McScreen.ProfileScreen.Profile)
            is OtherFeature.DeleteAccount -> goTo(Screen.McScreen.OtherScreen.DeleteAccount)
            else -> justResult(Unit)
        }

    // The navigator changes the UI, so it runs on the main thread.
    private fun goTo(screen: Screen): Observable<McResult<Unit>> =
        fromCallableResult(AppScheduler.main) { navigator.goTo(screen) }

    /**
     * Only the list is set up here; everything that subscribes starts in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(McOtherViewModel::class)

        // Only the list is set up here; the entries come in onResume.
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * The subscriptions made here are disposed by the base class (thenDispose).
     */
    override fun onResume() {
        super.onResume()

        // Read again on every resume: the entries depend on whether someone is logged in, which a
        // log-in or log-out elsewhere changes.
        viewModel.getOtherFeatures()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { adapter.updateItems(it) }

        // One entry at a time: a tap while the previous one is still running waits for it.
        @Suppress("UNCHECKED_CAST")
        adapter.getAdapterEvents()
            .observeOn(AppScheduler.main)
            .concatMap(ActionFunction(this) as Function<OtherFeature, Observable<McResult<Unit>>>)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()

        // The URL is read on each click, not when subscribing.
        termsAndConditionsLink.throttleClicks()
            .subscribe { openLink(viewModel.getTermsAndConditions()) }
            .thenDispose()

        // Read on each click as well, like the terms link.
        privacyPolicyLink.throttleClicks()
            .subscribe { openLink(viewModel.getPrivacyPolicy()) }
            .thenDispose()
    }

    // Opens the page in a browser; nothing happens when no app can show it.
    private fun openLink(url: String) {
        // Once the fragment is detached, activity is null and nothing opens.
        activity?.startSafeActivity(url.getBrowserIntent())
    }
}
