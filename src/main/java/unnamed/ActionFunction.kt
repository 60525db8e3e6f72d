/*
 * Packs several RxJava mapping steps into one Function class. Each public constructor stores its
 * argument as target along with a fixed id, and apply switches on that id, casts target back to
 * its type and runs that step. Only ids 0, 4, 6 and 8 read the incoming value; the other ids
 * ignore it. Steps 2, 3 and 8 return an empty Observable when their input is missing or does not
 * match, so that branch completes without emitting anything.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.other.McOtherFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import com.torvifen.mc.ui.productDetail.feature.SkusAdapter
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * The constructor is private so that id and target can only be set in the pairs that the public
 * constructors define; any other pairing would break the casts in apply.
 */
class ActionFunction private constructor(private val id: Int, val target: Any?) : Function<Any, Any?> {

  constructor(repository: McCommonRepository) : this(1, repository)

  constructor(fragment: LoginFragment) : this(2, fragment)

  constructor(fragment: RecoveryFragment) : this(3, fragment)

  constructor(fragment: SignUpFragment) : this(4, fragment)

  constructor(fragment: OtherDestinationFragment) : this(5, fragment)

  constructor(fragment: McOtherFragment) : this(6, fragment)

  constructor(fragment: ProductDetailFragment) : this(7, fragment)

  constructor(dialog: FeaturesDialog) : this(8, dialog)

  /**
   * Id 0 takes a plain mapper that is applied to the success value of an McResult input.
   */
  constructor(mapper: Function1<Any?, Any>) : this(0, mapper)

  // The id picks the mapping chosen by the constructor used
  override fun apply(t: Any): Any? = when (id) {
    0 -> {
      val mapper = target as Function1<Any?, Any>
      val result = t as McResult<Any?>
      // The result is folded with ErrorToMcErrorMapper and with the mapper wrapped in
      // SuccessValueMapper.
      result.fold(ErrorToMcErrorMapper, SuccessValueMapper(mapper))
    }
    1 -> {
      val repository = target as McCommonRepository
      repository.registerDeviceAndFcm()
    }
    2 -> {
      val fragment = target as LoginFragment
      val username = fragment.validUsername()
      val password = fragment.validPassword()
      // Emits the username and password pair only when both validators return non-null, so one
      // invalid field stops the login step.
      if (username != null && password != null) {
        Observable.just(Pair(username, password))
      } else Observable.empty<Any>()
    }
    3 -> {
      val fragment = target as RecoveryFragment
      val email = fragment.validEmail()
      if (email != null) {
        Observable.just(email)
      } else Observable.empty<Any>()
    }
    4 -> {
      val fragment = target as SignUpFragment
      val password = t as CharSequence
      fragment.isValidPassword(password)
    }
    5 -> {
      val fragment = target as OtherDestinationFragment
      fragment.viewModel.updateViewState(OtherDestinationUpdater(fragment))
    }
    6 -> {
      val fragment = target as McOtherFragment
      val otherFeature = t as OtherFeature
      fragment.run {
        // Logout and Login each run a view model stream on the main scheduler and then pass every
        // item to a binding consumer. Any other feature goes straight to onFeatureSelected.
        when (otherFeature) {
          is OtherFeature.Logout -> viewModel.logout()
              .observeOn(AppScheduler.main)
              .doAfterNext(ViewBindingConsumer(fragment))
          is OtherFeature.Login -> viewModel.clearTryIt()
              .observeOn(AppScheduler.main)
              .doAfterNext(ViewUpdateConsumer(fragment))
          else -> onFeatureSelected(otherFeature)
        }
      }
    }
    7 -> {
      val fragment = target as ProductDetailFragment
      fragment.viewModel.addToCart()
    }
    else -> {
      val dialog = target as FeaturesDialog
      val event = t as SkusAdapter.Event
      // Events other than Sku give an empty Observable. A Sku event updates the dialog's view
      // state and then binds the dialog on each emission.
      val skuEvent = event as? SkusAdapter.Event.Sku
      if (skuEvent == null) Observable.empty<Any>() else dialog.viewModel.updateViewState(SkuSelectionStateUpdater(skuEvent, dialog)).doOnNext(ViewBindingConsumer(dialog))
    }
  }
}
