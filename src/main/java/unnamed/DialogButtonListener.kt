/*
 * Acts as a dialog button listener and works on one of two fragments, chosen by the constructor. A
 * SplashFragment target starts a logout on the IO scheduler, and a CartFragment target clears the
 * try-it state. The button index is ignored, and each result is observed on the main thread by a
 * handler bound to that fragment.
 */
package unnamed

import android.content.DialogInterface

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.auth.splash.SplashFragment
import com.torvifen.mc.ui.cart.CartFragment

/**
 * Dialog buttons action listener.
 */
class DialogButtonListener private constructor(private val kindAndTarget: Pair<Int, Any>) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        when (kindAndTarget.first) {
            0 -> (kindAndTarget.second as SplashFragment).let {
                it.run {
                    // Logs out on the IO scheduler and handles the result on the main thread.
                    it.viewModel.logout().subscribeOn(AppScheduler.IO)
                        .observeOn(AppScheduler.main).subscribeResultThenDispose(onNext = LogoutResultHandler(
                            it))
                }
            }

            else -> (kindAndTarget.second as CartFragment).let {
                it.run {
                    // Handles the result on the main thread.
                    it.viewModel.clearTryIt().observeOn(AppScheduler.main)
                        .subscribeResultThenDispose(onNext = ClearTryItResultHandler(it))

                    // Only the cart branch dismisses the dialog itself, right after starting the
                    // clear request and without waiting for its result.
                    di.dismiss()
                }
            }
        }
    }

    constructor(target: SplashFragment) : this(Pair<Int, Any>(0, target))

    constructor(target: CartFragment) : this(Pair<Int, Any>(1, target))
}
