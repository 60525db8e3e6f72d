package com.torvifen.fidelity.ui.pointsProgram.detail

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.fi.FiPointsProgramRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * One points program with the customer's points: loaded on each subscription to
 * [getPointsProgram] and again on each [refresh].
 */
class PointsProgramDetailViewModel @Inject constructor(private val repository: FiPointsProgramRepository) : BaseViewModel() {

    private val refreshSubject = PublishSubject.create<Unit>()
    /**
     * Stays 0 until [init] runs.
     */
    private var pointsProgramId: Long = 0

    /** Must be called before [getPointsProgram]. */
    fun init(pointsProgramId: Long) {
        this.pointsProgramId = pointsProgramId
    }

    /**
     * startWith loads once for each subscription. On a refresh, switchMap drops a load still
     * running, so only the newest program is emitted.
     */
    fun getPointsProgram(): Observable<McResult<PointsProgram>> = refreshSubject
        .startWith(Unit)
        .switchMap { repository.getPointsProgram(pointsProgramId).subscribeOn(AppScheduler.io) }

    /** Reloads the program for the subscribers of [getPointsProgram]; nothing happens without one. */
    fun refresh() {
        // A PublishSubject keeps nothing: a refresh sent while no one is subscribed is lost.
        refreshSubject.onNext(Unit)
    }
}
