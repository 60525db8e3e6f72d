package com.torvifen.fidelity.ui.salesPoints

import android.Manifest
import arrow.core.Either
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.Permission
import com.torvifen.mc.model.mc.Permissions
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiSalesPointsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.PermissionsObservableLambda
import unnamed.SalesPointsStateReducer

/**
 * The sales points list: the stored sales points and choices, edited on the screen until they are
 * saved. The list is sorted by distance once the location permission is granted.
 */
class SalesPointsViewModel @Inject constructor(private val repository: FiSalesPointsRepository) : BaseViewModel() {

    private companion object {
        /** Not required: without it the list comes in the configuration's order, with no distances. */
        val LOCATION_PERMISSION = Permission.Requested(Manifest.permission.ACCESS_FINE_LOCATION, false)
    }

    /**
     * Asks the screen showing the list for permissions; replaced by each [getViewState] call, so a
     * reload always asks the screen currently shown.
     */
    private var permissionsRequester: (List<Permission.Requested>) -> Observable<McResult<Permissions>> =
        { Observable.just(McResult(Permissions.empty())) }

    /**
     * Created by the first getViewState and kept for the model's lifetime, so the edited list
     * survives a new screen. Null until then.
     */
    private var viewStateSubject: ViewStateSubject<SalesPointsViewState>? = null

    /**
     * The list, loaded the first time it is asked for. [requestPermissions] asks the screen for
     * the location permission.
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewState(
        requestPermissions: (List<Permission.Requested>) -> Observable<McResult<Permissions>>
    ): Observable<McViewStateResult<SalesPointsViewState>> {
        permissionsRequester = requestPermissions
        // Made only once. Later calls get the same subject, so a returning screen sees the edited
        // state rather than a fresh load.
        val subject = viewStateSubject ?: ViewStateSubject(
            PermissionsObservableLambda(this, ::requestPermissions) as () -> Observable<McResult<SalesPointsViewState>>,
            SalesPointsStateReducer
        ).also { viewStateSubject = it }
        return subject.serializedViewState
    }

    /**
     * The sales points as a view state, again whenever they change. They come at once without
     * distances; once [mapper] answers that the location permission is granted, they come again
     * sorted by distance.
     */
    fun getObservableViewState(
        mapper: (List<Permission.Requested>) -> Observable<McResult<Permissions>>
    ): Observable<McResult<SalesPointsViewState>> =
        mapper(listOf(LOCATION_PERMISSION))
            // the permission request goes through the fragment, on the main thread
            .subscribeOn(AppScheduler.main)
            .take(1)
            .map { result ->
                result.fold({ false }, { permissions -> permissions.granted.any { it.name == LOCATION_PERMISSION.name } })
            }
            .startWith(false)
            .distinctUntilChanged()
            .observeOn(AppScheduler.io)
            .switchMap { withLocation -> repository.getSalesPoints(withLocation) }
            .successMap { SalesPointsViewState.from(it) }

    /** Reloads the list; the stored choices replace the ones edited on the screen. */
    fun refresh(): Observable<Unit> = viewStateSubject?.refresh() ?: Observable.just(Unit)

    /** Changes the list on the screen only (SelectSalesPointLambda and the like). */
    fun update(block: (SalesPointsViewState) -> SalesPointsViewState): Observable<McResult<Unit>> =
        viewStateSubject?.update(block) ?: justResult(Unit)

    /** The current list; null until it has loaded. */
    val currentViewState: SalesPointsViewState?
        get() = viewStateSubject?.viewState

    /**
     * Stores the choices on the screen. Left is why they can't be stored as they are (see
     * [FiSalesPointsRepository.configureSalesPoints]); on Right the list counts them as stored.
     */
    fun configureSalesPoints(): Observable<McResult<Either<FiSalesPointValidation, Unit>>> {
        // With nothing loaded there is nothing to store, and the screen is told that no sales
        // point is available.
        val viewState = currentViewState
            ?: return justResult(Either.Left(FiSalesPointValidation.NO_SALES_POINT_AVAILABLE))
        // Left passes through unchanged. On Right the screen's state is first updated with
        // saved(), then Right is emitted, so the screen reacts to a state that is already updated.
        return repository.configureSalesPoints(viewState.toConfigureSalesPoints())
            .successConcatMap { result ->
                when (result) {
                    is Either.Left -> justResult<Either<FiSalesPointValidation, Unit>>(result)
                    is Either.Right -> update { it.saved() }.successMap<Unit, Either<FiSalesPointValidation, Unit>> { result }
                }
            }
    }

    /** Empties the cart (filled at another sales point), then stores the choices. */
    fun clearCartAndConfigureSalesPoints(): Observable<McResult<Either<FiSalesPointValidation, Unit>>> =
        repository.clearCart().successConcatMap { configureSalesPoints() }

    /**
     * The subject is made once with this method, and this method reads permissionsRequester on
     * every call, so requests always reach the screen from the latest getViewState.
     */
    private fun requestPermissions(requested: List<Permission.Requested>): Observable<McResult<Permissions>> =
        permissionsRequester(requested)

    override fun onCleared() {
        // Clears the subject, if getViewState ever created one, before the base class clears the
        // rest.
        viewStateSubject?.onCleared()
        super.onCleared()
    }
}
