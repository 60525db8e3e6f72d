/*
 * Kotlin function object that passes a list of content records to the repository database's
 * replaceContents and returns that Observable of McResult<Unit> unchanged.
 */
package unnamed

import com.torvifen.mc.model.local.ContentAndItemsDb
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOtherRepository
import io.reactivex.Observable

class ContentsFetchMapper(
    private val mcOtherRepository: McOtherRepository
) : (List<ContentAndItemsDb>) -> Observable<McResult<Unit>> {

    override fun invoke(contents: List<ContentAndItemsDb>): Observable<McResult<Unit>> {
        return mcOtherRepository.database.content.replaceContents(contents)
    }
}
