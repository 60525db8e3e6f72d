/*
 * Routes a back click from one of four fragment types. The Home case opens the sales point contact
 * screen with the "email" argument. The Login, SignUp and OtherDestination cases call
 * onBackPressed on the hosting activity, and do nothing if the fragment has no activity.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment

/**
 * One listener for several screens; kind records which constructor ran, so each cast in onClick
 * matches.
 */
class BackClickListener private constructor(val kind: Int, val fragment: Any) : View.OnClickListener {

    constructor(fragment: HomeFragment) : this(0, fragment)

    constructor(fragment: LoginFragment) : this(1, fragment)

    constructor(fragment: SignUpFragment) : this(2, fragment)

    constructor(fragment: OtherDestinationFragment) : this(3, fragment)

    override fun onClick(view: View?) {
        // Any kind other than 0, 1 or 2 falls through to the OtherDestinationFragment cast, and
        // only the fourth constructor sets that value.
        when (kind) {
            0 -> (fragment as HomeFragment).navigator.goTo(Screen.FiScreen.HomeScreen.SalesPointContact("email"))
            1 -> (fragment as LoginFragment).activity?.onBackPressed()
            2 -> (fragment as SignUpFragment).activity?.onBackPressed()
            else -> (fragment as OtherDestinationFragment).activity?.onBackPressed()
        }
    }
}
