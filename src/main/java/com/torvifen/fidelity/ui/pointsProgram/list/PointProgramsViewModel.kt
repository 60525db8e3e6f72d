package com.torvifen.fidelity.ui.pointsProgram.list

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.fi.FiPointsProgramRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The customer's points programs with their points: loaded on each subscription to
 * [getPointsPrograms], so the points are fresh whenever the list shows, and again on [refresh].
 */
class PointProgramsViewModel @Inject constructor(private val repository: FiPointsProgramRepository) : BaseViewModel() {

    /**
     * A PublishSubject keeps nothing: refreshes sent while nothing is subscribed are lost.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    /**
     * startWith loads once for each subscription. switchMap drops a load still running when a
     * refresh comes, so an older list never overwrites a newer one.
     */
    fun getPointsPrograms(): Observable<McResult<List<PointsProgram>>> = refreshSubject
        .startWith(Unit)
        .switchMap { repository.getPointsPrograms().subscribeOn(AppScheduler.io) }

    fun refresh() {
        refreshSubject.onNext(Unit)
    }
}
