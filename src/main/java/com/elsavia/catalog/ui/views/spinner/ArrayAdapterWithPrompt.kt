package com.elsavia.catalog.ui.views.spinner

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * A spinner's adapter whose first entry is a prompt ("choose…") and the given objects follow it, so
 * position 0 stands for no choice and position n for objects[n - 1].
 */
class ArrayAdapterWithPrompt private constructor(
    context: Context,
    @LayoutRes resource: Int,
    @IdRes textViewResourceId: Int,
    private val entries: MutableList<String>
) : ArrayAdapter<String>(context, resource, textViewResourceId, entries) {

    constructor(context: Context, @LayoutRes resource: Int, @IdRes textViewResourceId: Int, objects: List<String>) :
        this(context, resource, textViewResourceId, mutableListOf("").apply { addAll(objects) })

    fun setPrompt(prompt: String) {
        entries[0] = prompt
        notifyDataSetChanged()
    }
}
