package unnamed

import com.torvifen.mc.repository.mc.McOtherRepository

private class ContentsFetchMapper(
    private val mcOtherRepository: McOtherRepository
) : (List<Any?>) -> Any? {

    override fun invoke(contents: List<Any?>): Any? {
        // Replaces the stored contents with the given list and returns whatever replaceContents
        // returns.
        return mcOtherRepository.database.content.replaceContents(contents)
    }
}
