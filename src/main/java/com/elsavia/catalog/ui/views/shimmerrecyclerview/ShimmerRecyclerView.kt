package com.elsavia.catalog.ui.views.shimmerrecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of the search suggestions. It shows no shimmer placeholders of its own: the rows are
 * always those of the adapter it is given.
 */
class ShimmerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /** Shows the adapter's own rows; no placeholder adapter is ever put in their place. */
    fun hideShimmerAdapter() {
        visibility = VISIBLE
    }
}
