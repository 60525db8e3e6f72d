package com.torvifen.mc.ui.profile

import android.text.InputType
import android.view.View
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.dialog.InputDialog
import unnamed.LotteryCodeUpdater
import unnamed.PhoneClickListener
import unnamed.ProfileNameUpdater

/*
 * Click handlers of the profile's editable fields (McProfileFragment.onViewCreated passes them as
 * ::requestMcName, ::requestMcPhoneNumber and ::requestMcLotteryCode). Each opens an InputDialog on
 * the fragment's child manager, prefilled from the customer last shown; the typed text goes to the
 * view model through the fragment's update callbacks, which subscribe once and dispose.
 */

/**
 * Asks for the customer's name; ProfileNameUpdater sends it to McProfileViewModel.updateName.
 */
fun McProfileFragment.requestMcName(view: View) {
    // Prefilled with the name last shown. With no customer yet, the text passed is null.
    InputDialog.show(
        title = getString(R.string.profile_name),
        message = null,
        text = customer?.name,
        callback = ProfileNameUpdater(this),
        fragmentManager = childFragmentManager,
        inputType = InputType.TYPE_CLASS_TEXT
    )
}

/**
 * Asks for the customer's phone number: the phone field's PhoneClickListener opens the phone
 * dialog, whose entry goes to McProfileViewModel.updatePhone.
 */
fun McProfileFragment.requestMcPhoneNumber(view: View) {
    // The tapped view is passed on unchanged to the listener.
    PhoneClickListener(this).onClick(view)
}

/**
 * Asks for the customer's lottery code; LotteryCodeUpdater sends it to
 * McProfileViewModel.updateLotteryCode.
 */
fun McProfileFragment.requestMcLotteryCode(view: View) {
    // The code is typed as plain text, not as a number.
    InputDialog.show(
        title = getString(R.string.profile_lottery_code),
        message = null,
        text = customer?.lotteryCode,
        callback = LotteryCodeUpdater(this),
        fragmentManager = childFragmentManager,
        inputType = InputType.TYPE_CLASS_TEXT
    )
}
