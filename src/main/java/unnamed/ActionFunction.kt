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
 * Bundles many Rx mapping steps; each public constructor fixes the id and the receiver type the
 * cast in apply expects.
 */
class ActionFunction private constructor(private val id: Int, val `$receiver`: Any?) : Function<Any, Any?> {

  constructor(repository: McCommonRepository) : this(1, repository)

  constructor(fragment: LoginFragment) : this(2, fragment)

  constructor(fragment: RecoveryFragment) : this(3, fragment)

  constructor(fragment: SignUpFragment) : this(4, fragment)

  constructor(fragment: OtherDestinationFragment) : this(5, fragment)

  constructor(fragment: McOtherFragment) : this(6, fragment)

  constructor(fragment: ProductDetailFragment) : this(7, fragment)

  constructor(dialog: FeaturesDialog) : this(8, dialog)

  /**
   * Id 0 maps a result's success value with this function and its error through
   * ErrorToMcErrorMapper.
   */
  constructor(mapper: Function1<Any?, Any>) : this(0, mapper)

  // The id picks the mapping chosen by the constructor used
  override fun apply(apply: Any): Any? = when (id) {
    0 -> {
      val `$receiver` = this.`$receiver` as Function1<Any?, Any>
      val receiver = apply as McResult<Any?>
      receiver.fold(ErrorToMcErrorMapper, SuccessValueMapper(`$receiver`))
    }
    1 -> {
      val `$receiver` = this.`$receiver` as McCommonRepository
      val result = apply as McResult<*>
      // The incoming result is ignored; registration runs whatever it holds.
      `$receiver`.registerDeviceAndFcm()
    }
    2 -> {
      val `$receiver` = this.`$receiver` as LoginFragment
      // The emitted value only triggers validation; its content is not used.
      val unUsed = apply as Any
      val username = `$receiver`.validUsername()
      val password = `$receiver`.validPassword()
      // Emits the credentials only when both validate; otherwise the stream completes empty, so
      // nothing downstream runs.
      if (username != null && password != null) {
        Observable.just(Pair(username, password))
      } else Observable.empty<Any>()
    }
    3 -> {
      val `$receiver` = this.`$receiver` as RecoveryFragment
      val unUsed = apply as Any
      val email = `$receiver`.validEmail()
      // An invalid email yields an empty Observable, suppressing the request.
      if (email != null) {
        Observable.just(email)
      } else Observable.empty<Any>()
    }
    4 -> {
      val `$receiver` = this.`$receiver` as SignUpFragment
      val editText = apply as CharSequence
      `$receiver`.isValidPassword(editText)
    }
    5 -> {
      val `$receiver` = this.`$receiver` as OtherDestinationFragment
      val unUsed = apply as Any
      `$receiver`.viewModel.updateViewState(OtherDestinationUpdater(`$receiver`))
    }
    6 -> {
      val `$receiver` = this.`$receiver` as McOtherFragment
      val otherFeature = apply as OtherFeature
      `$receiver`.run {
        // Logout and Login refresh the view after the view model emits, on the main thread; other
        // features go to onFeatureSelected.
        when (otherFeature) {
          is OtherFeature.Logout -> viewModel.logout()
              .observeOn(AppScheduler.main)
              .doAfterNext(ViewBindingConsumer(`$receiver`))
          is OtherFeature.Login -> viewModel.clearTryIt()
              .observeOn(AppScheduler.main)
              .doAfterNext(ViewUpdateConsumer(`$receiver`))
          else -> onFeatureSelected(otherFeature)
        }
      }
    }
    7 -> {
      val `$receiver` = this.`$receiver` as ProductDetailFragment
      val result = apply as McResult<*>
      `$receiver`.viewModel.addToCart()
    }
    else -> {
      val `$receiver` = this.`$receiver` as FeaturesDialog
      val event = apply as SkusAdapter.Event
      // Events other than Sku produce no state update.
      val skuEvent = event as? SkusAdapter.Event.Sku
      if (skuEvent == null) Observable.empty<Any>() else `$receiver`.viewModel.updateViewState(SkuSelectionStateUpdater(skuEvent, `$receiver`)).doOnNext(ViewBindingConsumer(`$receiver`))
    }
  }
}
