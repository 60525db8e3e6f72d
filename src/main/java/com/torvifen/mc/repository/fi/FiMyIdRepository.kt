package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The signed-in customer's fidelity card, which My ID shows as a code to scan at the till.
 */
@Reusable
class FiMyIdRepository @Inject constructor(private val commonRepository: McCommonRepository) {

    /**
     * The card code is read through the common repository's network source; none is injected here.
     */
    fun getCardCode(): Observable<McResult<String>> =
        commonRepository.network.fiOther.getCardCode()
}
