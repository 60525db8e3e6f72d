package com.torvifen.mc.sources.network.fi

import com.torvifen.mc.common.mapPage
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiNewsType
import com.torvifen.mc.model.mc.GalleryImage
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.fi.api.FiCommunicationsApi
import com.torvifen.mc.sources.network.fi.api.FiGalleryApi
import com.torvifen.mc.sources.network.fi.api.model.Communication
import com.torvifen.mc.sources.network.fi.api.model.CommunicationFilter
import com.torvifen.mc.sources.network.fi.api.model.CommunicationType
import com.torvifen.mc.sources.network.mc.api.McProfileApi
import io.reactivex.Observable
import org.joda.time.DateTime

/**
 * The fidelity contents that are not programs: the gallery, news and discounts, and the code of
 * the customer's card (read from the profile).
 */
class FiOtherNetworkSource(
    private val gallery: FiGalleryApi,
    private val communications: FiCommunicationsApi,
    private val profile: McProfileApi
) {

    /**
     * Pictures without an image are left out of the page.
     */
    fun getGallery(offset: Int, limit: Int): Observable<McResult<Page<GalleryImage>>> =
        gallery.getGallery(offset, limit).successMap { page ->
            mapPage(page) { picture ->
                picture.image?.let { GalleryImage(it, picture.text) }
            }
        }

    /**
     * News and discounts, newest first. A null type lists both kinds; a null or empty
     * salesPointIds lists those of every sales point. Items missing a required field are left
     * out of the page.
     */
    fun getNews(
        offset: Int,
        limit: Int,
        type: FiNewsType?,
        salesPointIds: List<Long>?
    ): Observable<McResult<Page<News>>> {
        // A null type leaves the type filter off, so both kinds come back. An empty id list is
        // sent as null, which lists every sales point rather than none.
        val filter = CommunicationFilter(
            type = when (type) {
                // This when is exhaustive over FiNewsType, so a new news type will not compile
                // until it is mapped here.
                FiNewsType.NEWS -> CommunicationType.NEWS
                FiNewsType.DISCOUNT -> CommunicationType.DISCOUNT
                null -> null
            },
            idsSalesPoint = salesPointIds?.takeIf { it.isNotEmpty() }
        )
        // runCatching drops an item missing its id or title instead of failing the page, so a page
        // can hold fewer items than limit.
        return communications.getCommunications(offset, limit, filter).successMap { page ->
            mapPage(page) { runCatching { it.toNews() }.getOrNull() }
        }
    }

    /**
     * Unlike the list, a missing id or title fails this call. isOver is computed against the
     * device clock at the moment of mapping.
     */
    fun getNewsDetail(id: Long): Observable<McResult<News>> =
        communications.getCommunication(id).successMap { it.toNews() }

    /**
     * The code of the customer's fidelity card, which My ID shows.
     */
    fun getCardCode(): Observable<McResult<String>> =
        profile.getProfile().successMap { it.cardCode.requiredField("Card code") }

    /**
     * A news item is over once its end date has passed.
     */
    private fun Communication.toNews() = News(
        id = id.requiredField("Id"),
        title = title.requiredField("Title"),
        text = text.orEmpty(),
        image = image,
        isOver = endDate?.let { DateTime(it).isBeforeNow } ?: false
    )
}
