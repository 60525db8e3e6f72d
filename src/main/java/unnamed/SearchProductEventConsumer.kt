/*
 * An RxJava consumer that ignores the value it receives. Based on id, it sends a Selected or
 * Delete event carrying argument to the view holder's onNext callback.
 */
package unnamed

import com.torvifen.mc.ui.products.search.SearchProductsAdapter
import com.torvifen.mc.ui.products.search.SearchProductsViewHolder
import io.reactivex.functions.Consumer

class SearchProductEventConsumer constructor(private val holder: SearchProductsViewHolder, private val argument: String, private val id: Int) : Consumer<Any> {

    // id 0 selects the item, any other id deletes it
    override fun accept(value: Any) {
        when (id) {
            0 -> {
                holder.onNext.invoke(SearchProductsAdapter.Event.Selected(argument))
            }
            else -> {
                holder.onNext.invoke(SearchProductsAdapter.Event.Delete(argument))
            }
        }
    }

}
