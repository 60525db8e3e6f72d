package com.torvifen.mc.ui.base

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.torvifen.mc.core.R

/**
 * The placeholder row [BaseAdapter] shows when its list is empty; [layoutId] is the layout shown,
 * a generic "nothing here" one unless the adapter passes its own.
 */
class EmptyViewHolder<EVENT : Any>(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<EVENT>,
    @LayoutRes layoutId: Int = R.layout.item_empty
) : BaseViewHolder<EVENT>(parent, layoutId, adapterSubject) {

    /**
     * The layout is static: nothing to bind.
     */
    override fun bind(position: Int) = Unit
}
