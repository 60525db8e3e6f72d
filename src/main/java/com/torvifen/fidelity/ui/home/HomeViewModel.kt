package com.torvifen.fidelity.ui.home

import arrow.core.Either
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiHomeRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * [BaseViewModel] concreto per l'[HomeFragment].
 * @property repo Repository per account, carrello e punti vendita.
 *
 * @see FiAccount
 */
class HomeViewModel @Inject constructor(private val repo: FiHomeRepository) : BaseViewModel() {

    // region Fields

    /**
     * [ViewStateSubject] da cui recuperare i dati dell'account tramite [viewState].
     *
     * @see ViewStateSubject
     * @see FiAccount
     */
    // la funzione di merge mantiene il primo dei due account
    private val viewStateSubject = ViewStateSubject({ repo.getAccount() }, { s, _ -> s })

    // endregion

    // region Properties

    /**
     * @see ViewStateSubject.viewState
     * @see FiAccount
     */
    val viewState: Observable<McViewStateResult<FiAccount>> get() = viewStateSubject.serializedViewState

    /**
     * The name is wrapped in Nullable because an Rx stream cannot emit null. An empty value means
     * that no sales point is configured.
     */
    val salesPointName: Observable<McResult<Nullable<String>>> get() = repo.getSalesPointName()

    // endregion

    fun clearCartAndConfigureSalesPoints(salesPointId: Long): Observable<McResult<Either<FiSalesPointValidation, Unit>>> = repo.clearCart().successConcatMap {
        configureSalesPoints(salesPointId)
    }

    /**
     * Left carries the validation result from the repository. Right(Unit) means the sales point
     * was configured.
     */
    fun configureSalesPoints(salesPointId: Long): Observable<McResult<Either<FiSalesPointValidation, Unit>>> = repo.configureSalesPoints(salesPointId)
}
