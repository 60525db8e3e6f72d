/*
 * Shows the home screen: a center-cropped welcome image plus contact icons and a sales point
 * banner, all driven by HomeViewModel. The view model is fetched in onViewCreated and then read in
 * onResume, where two streams are observed on the main scheduler. The account view state decides
 * which social, mail and phone icons are visible and what a click on each one opens. The sales
 * point string fills in the banner or hides it.
 */
package com.torvifen.fidelity.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.loadResourceCenterCrop
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    // region Fields

    private lateinit var viewModel: HomeViewModel

    // endregion

    // region LifeCycle methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(HomeViewModel::class)

        backgroundImageView.loadResourceCenterCrop(R.drawable.ic_welcome)
    }

    override fun onResume() {
        super.onResume()

        // Because this wiring sits in onResume, it runs again each time the screen returns to the
        // foreground, so icons and listeners follow the latest account data.
        viewModel.viewState.observeOn(AppScheduler.main).subscribeViewStateThenDispose { viewState ->
            webSiteImageView.isVisible = viewState.webSite != null
            // A listener is set only when the link exists, so a hidden view keeps whatever
            // listener it had before.
            viewState.webSite?.let { webSite -> webSiteImageView.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webSite))) } }

            facebookImageView.isVisible = viewState.facebook != null
            viewState.facebook?.let { facebook -> facebookImageView.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(facebook))) } }

            twitterImageView.isVisible = viewState.twitter != null
            viewState.twitter?.let { twitter -> twitterImageView.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(twitter))) } }

            googlePlusImageView.isVisible = viewState.googlePlus != null
            viewState.googlePlus?.let { googlePlus -> googlePlusImageView.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googlePlus))) } }

            mailImageView.isVisible = viewState.emails.any()
            // With one address the click opens a mailto: intent directly, so a single entry x
            // becomes mailto:x. With two or more, it opens the contact dialog with reason "email".
            when {
                viewState.emails.size == 1 -> mailImageView.setOnClickListener { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${viewState.emails.first()}"))) }
                viewState.emails.size > 1 -> mailImageView.setOnClickListener { findNavController().navigate(HomeFragmentDirections.actionHomeToContactDialog("email")) }
                // nessun indirizzo: il click non ha effetto
                else -> mailImageView.setOnClickListener { }
            }

            phoneImageView.isVisible = viewState.phoneNumbers.any()
            when {
                // ACTION_DIAL only fills in the dialer with tel:number and does not place the
                // call. Several numbers go to the dialog with reason "phone".
                viewState.phoneNumbers.size == 1 -> phoneImageView.setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewState.phoneNumbers.first()}"))) }
                viewState.phoneNumbers.size > 1 -> phoneImageView.setOnClickListener { findNavController().navigate(HomeFragmentDirections.actionHomeToContactDialog("phone")) }
                // nessun numero: il click non ha effetto
                else -> phoneImageView.setOnClickListener { }
            }
        }

        viewModel.salesPointName.observeOn(AppScheduler.main).subscribeResultThenDispose { salesPointName ->
            if (salesPointName.value != null) {
                salesPointButtonHome.visibility = View.VISIBLE
                // formato "nome;città"
                val value = salesPointName.value!!.split(";")
                // The string is split on ';' into name and city, so "Centro;Roma" sets the name to
                // "Centro" and the city to "Roma".
                salesPointHomeName.text = value[0]
                salesPointHomeCity.text = value[1]
                // Tapping the banner acts like the system back action.
                salesPointButtonHome.setOnClickListener { requireActivity().onBackPressed() }
            } else {
                salesPointButtonHome.visibility = View.GONE
            }
        }
    }
    // endregion
}
