package com.torvifen.mc.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KFunction1

/**
 * Any [BaseItemViewHolder] that should send events of type [EVENT] should extend this.
 * Note the field [onNext], that can be left unused if no events of type [EVENT] are to be sent
 */
abstract class BaseItemViewHolder<ITEM : Any, EVENT : Any>(
    parent: ViewGroup, @LayoutRes layoutId: Int, private val adapterSubject: ISubjectAdapter<EVENT>
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)), IBaseItemViewHolder<ITEM> {

    /**
     * Bound once at construction, so every event from this holder goes to the adapter subject it
     * was created with.
     */
    val onNext: KFunction1<EVENT, Unit> = adapterSubject::onNext
}
