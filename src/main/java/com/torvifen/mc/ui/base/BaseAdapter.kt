/*
 * Shows a list of items in a RecyclerView, with one placeholder row standing in for an empty list,
 * and publishes row events to subscribers. updateItems wraps the new items, diffs them against
 * items through the subclass's identity and content checks, dispatches the changes, and only then
 * replaces items. Rows that changed get a payload holding the old and new item, which the payload
 * bind passes to applyItemChange. Full binds choose the placeholder or item view holder by view
 * type.
 */
package com.torvifen.mc.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class BaseAdapter<ITEM : Any, EVENT : Any> : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ISubjectAdapter<EVENT> {

    object Empty

    // Properties
    private val subject: PublishSubject<EVENT> = PublishSubject.create()
    /**
     * When false, an empty list produces no rows at all instead of one placeholder row.
     */
    open val emptyViewEnabled: Boolean = true
    /**
     * Left(Empty) marks the placeholder row and Right wraps a real item; only updateItems changes
     * this list here.
     */
    val items: MutableList<Either<Empty, ITEM>> = mutableListOf()

    // Public methods
    open fun getAdapterEvents(): Observable<EVENT> = subject.toSerialized()

    abstract fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ITEM, EVENT>
    open fun getEmptyViewHolder(parent: ViewGroup): BaseViewHolder<EVENT> = EmptyViewHolder<EVENT>(parent, this)

    abstract fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean
    abstract fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean
    abstract fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: ITEM, newItem: ITEM)

    open fun updateItems(newItems: List<ITEM>) {

        val newItemsEither = newItems.map { Either.Right(it) }
        // For example, an empty newItems with the placeholder enabled gives [Left(Empty)], size 1,
        // while two items give two Rights and no placeholder.
        val newItemsList =
            if (newItemsEither.isEmpty() && emptyViewEnabled) newItemsEither + Either.Left(Empty)
            else newItemsEither

        // The diff runs on the calling thread with move detection on, reading items as the old
        // list.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            // A real item never matches the placeholder, and two placeholders always match, so the
            // placeholder row stays put while the list stays empty.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                when (val oldItem = items[oldItemPosition]) {
                    is Either.Right -> {
                        if (newItemsList[newItemPosition] is Either.Right) {
                            val newItem = (newItemsList[newItemPosition] as Either.Right).value
                            this@BaseAdapter.areItemsTheSame(oldItem.value, newItem)
                        } else false
                    }
                    is Either.Left -> {
                        newItemsList[newItemPosition] is Either.Left
                    }
                }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                when (val oldItem = items[oldItemPosition]) {
                    is Either.Right -> {
                        if (newItemsList[newItemPosition] is Either.Right) {
                            val newItem = (newItemsList[newItemPosition] as Either.Right).value
                            this@BaseAdapter.areContentsTheSame(oldItem.value, newItem)
                        } else false
                    }
                    is Either.Left -> {
                        newItemsList[newItemPosition] is Either.Left
                    }
                }

            // The payload carries both items (not their Either wrappers) so applyItemChange can
            // update the row in place.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                // The payload is requested only for matching items whose contents differ, and
                // placeholders always compare equal, so both values here come from Right.
                val oldItem = items[oldItemPosition].orNull()
                val newItem = newItemsList[newItemPosition].orNull()
                return BaseAdapterChange(oldItem, newItem)
            }

            override fun getOldListSize() = items.size
            override fun getNewListSize() = newItemsList.size
        }, true)
            .dispatchUpdatesTo(this)
        // This must come after dispatchUpdatesTo, because the callback reads items as the old
        // list.
        items.clear()
        items.addAll(newItemsList)
    }

    // Override methods
    override fun getItemCount(): Int = items.size

    // View type 0 is the empty placeholder, 1 is a regular item
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Either.Right -> 1
            is Either.Left -> 0
        }
    }

    /**
     * Any view type other than 0 goes to getItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> getEmptyViewHolder(parent)
        else -> getItemViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // An out-of-range position gives null and binds nothing.
            val item = items.getOrNull(position)
            when (item) {
                is Either.Left -> {
                    val baseViewHolder = holder as? BaseViewHolder<EVENT>
                    baseViewHolder?.bind(position)
                }
                is Either.Right -> {
                    val baseItemViewHolder = holder as? BaseItemViewHolder<ITEM, EVENT>
                    baseItemViewHolder?.bind(item.value, position)
                }
                null -> Unit
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Payloads pile up when a row changes several times before it rebinds. The first old item and
     * the last new item are merged, so A→B followed by B→C is applied as A→C.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payload, the base adapter falls back to the full two-argument bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            kotlin.runCatching {
                require(payloads.isNotEmpty())
                val first = payloads.first() as BaseAdapterChange<ITEM>
                val last = payloads.last() as BaseAdapterChange<ITEM>
                val change = BaseAdapterChange(first.oldItem, last.newItem)
                applyItemChange(holder, change.oldItem, change.newItem)
            }.onFailure {
                // If a payload is not a BaseAdapterChange or applyItemChange throws, the row is
                // rebound in full instead.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * Events pushed here reach every subscriber of getAdapterEvents.
     */
    override fun onNext(event: EVENT) {
        subject.onNext(event)
    }

}
