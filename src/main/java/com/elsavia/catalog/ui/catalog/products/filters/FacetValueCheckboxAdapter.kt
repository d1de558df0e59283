/*
 * Displays each value of a choice facet as a compound button and writes check changes back into
 * the input's selected values before calling the change callback. Assigning the input redraws
 * every row. The button style is chosen once per created view from the facet's multiple flag.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.models.catalog.Facet

class FacetValueCheckboxAdapter(
    val onSelectionChangedListener: () -> Unit
) : RecyclerView.Adapter<FacetValueCheckboxAdapter.ViewHolder>() {

    /**
     * Every adapter method dereferences this with !!, so it must hold a facet and a values list
     * before the list shows any rows.
     */
    var input: Facet.Input.Choices? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = input?.facet?.values?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val facet = input!!.facet!!
        val value = facet.values!![position]
        holder.button.apply {
            text = value.label
            // The listener is detached before isChecked is set so that a recycled row's old
            // listener does not fire during binding and change the selection.
            setOnCheckedChangeListener(null)
            isChecked = input!!.values!!.contains(value)
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (facet.multiple) {
                        // In multiple mode, a checked value is appended, and unchecking removes
                        // the first equal entry through list minus.
                        input!!.values = input!!.values!! + value
                    } else {
                        // Single choice: replace the selection and refresh the other buttons
                        input!!.values = listOf(value)
                        notifyDataSetChanged()
                    }
                } else {
                    input!!.values = input!!.values!! - value
                }
                onSelectionChangedListener()
            }
        }
    }

    /**
     * viewType is ignored, so every row gets the layout that matches the facet at creation time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (input!!.facet!!.multiple) R.layout.view_facet_value_checkbox_multiple else R.layout.view_facet_value_checkbox_single,
                parent,
                false
            )
        )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: CompoundButton = view.findViewById(R.id.button)
    }
}
