package unnamed

import com.torvifen.mc.repository.mc.McProfileRepository
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * Once the check before it succeeded, asks for the payment provider's ephemeral key for
 * apiVersion; a failed answer becomes an error of the stream.
 */
class ProfileSuccessMapper(
    private val repository: McProfileRepository,
    private val apiVersion: String
) : (Any?) -> Observable<ResponseBody> {

    /**
     * The fold turns an error result into a stream error, so operators after this see only
     * successful bodies.
     */
    override fun invoke(ignored: Any?): Observable<ResponseBody> =
        repository.network.profile.getStripeEphemeralKey(apiVersion)
            .flatMap { result -> result.fold({ Observable.error<ResponseBody>(it) }, { Observable.just(it) }) }
}
