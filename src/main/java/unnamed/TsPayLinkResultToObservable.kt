/*
 * Maps a pay-link result to a cold Observable that runs RequiredTsPayLinkCallable on that result
 * when subscribed and emits its McResult.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.TsPayLinkToSaveUrlResult
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

object TsPayLinkResultToObservable : (TsPayLinkToSaveUrlResult) -> Observable<McResult<String>> {
	override fun invoke(linkResult: TsPayLinkToSaveUrlResult) = Observable.fromCallable(RequiredTsPayLinkCallable(linkResult))
}
