package com.torvifen.mc.ui.salesPointDetail

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The details a sales point shows of itself, read from the backend.
 */
class McSalesPointDetailViewModel @Inject constructor(private val commonRepository: McCommonRepository) : BaseViewModel() {

    /**
     * Null until init. While null, viewStateSubject is not set.
     */
    private var salesPointId: Long? = null
    private lateinit var viewStateSubject: ViewStateSubject<McSalesPointDetails>

    /**
     * Must be called before [getViewState]; calling it again for the same sales point keeps what
     * was loaded.
     */
    fun init(salesPointId: Long) {
        // The same id keeps the subject and what it loaded.
        if (this.salesPointId == salesPointId) return
        // For another id, the old subject is released before the new one replaces it.
        if (this.salesPointId != null) viewStateSubject.onCleared()
        this.salesPointId = salesPointId
        viewStateSubject = ViewStateSubject(
            { commonRepository.getSalesPointDetails(salesPointId) }, { s, _ -> s }
        )
    }

    /**
     * Reading this before init throws, since viewStateSubject is lateinit.
     */
    fun getViewState(): Observable<McViewStateResult<McSalesPointDetails>> = viewStateSubject.serializedViewState

    fun refresh(): Observable<Unit> = viewStateSubject.refresh()

    override fun onCleared() {
        // Guarded because reading viewStateSubject before init would throw.
        if (salesPointId != null) viewStateSubject.onCleared()
        super.onCleared()
    }
}
