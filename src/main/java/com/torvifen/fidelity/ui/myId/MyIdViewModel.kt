package com.torvifen.fidelity.ui.myId

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiMyIdRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The code of the customer's fidelity card, loaded as soon as the view model is made.
 */
class MyIdViewModel @Inject constructor(private val repository: FiMyIdRepository) : BaseViewModel() {

    private val viewStateSubject = ViewStateSubject({ repository.getCardCode() }, { s, _ -> s })

    fun getViewState(): Observable<McViewStateResult<String>> = viewStateSubject.serializedViewState

    /**
     * Called by MyIdFragment's pull-to-refresh. The new code reaches the screen through
     * getViewState.
     */
    fun refresh(): Observable<Unit> = viewStateSubject.refresh()

    /**
     * The subject is cleared before the base view model clears its own state.
     */
    override fun onCleared() {
        viewStateSubject.onCleared()
        super.onCleared()
    }
}
