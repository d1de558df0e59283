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

    /**
     * Leaves the shimmer placeholders for the adapter's own rows. No placeholder adapter is ever
     * put in their place here, so the list already shows them and nothing changes.
     */
    fun hideShimmerAdapter() {
    }
}
