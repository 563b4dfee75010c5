package com.velraro.watch.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BRVAH holder that keeps the ViewBinding its row was built from; binding is a field so Java
 * adapters read helper.binding directly.
 */
class VBViewHolder<VB : ViewBinding>(@JvmField val binding: VB, view: View) : BaseViewHolder(view)
