/*
 * Reads the signed-in customer's points programs, either the list or one program by id. Each
 * request goes unchanged to the points programs network source, and its McResult observable is
 * returned as it is.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The signed-in customer's points programs, each with the points collected in it.
 */
@Reusable
class FiPointsProgramRepository @Inject constructor(
    private val networkSource: NetworkSource,
    private val localSource: LocalSource,
    private val preferencesSource: PreferencesSource
) {

    /**
     * Fetches the full list in one call, with no paging.
     */
    fun getPointsPrograms(): Observable<McResult<List<PointsProgram>>> =
        networkSource.pointsPrograms.getPointsPrograms()

    /**
     * Fetches one program by the pointsProgramId that Screen's PointProgramDetail carries.
     */
    fun getPointsProgram(pointsProgramId: Long): Observable<McResult<PointsProgram>> =
        networkSource.pointsPrograms.getPointsProgram(pointsProgramId)
}
