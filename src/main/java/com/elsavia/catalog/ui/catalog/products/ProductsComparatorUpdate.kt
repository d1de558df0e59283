/*
 * Refreshes the comparator panel in the host activity from a list of compared products. A null
 * list or one with fewer than two entries disables the compare button and shows the description in
 * the error color. Otherwise the message is hidden and the button enabled. Then the first four
 * entries fill the four comparator cards in order, each found by id through fragment._activity.
 */
package com.elsavia.catalog.ui.catalog.products

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.catalog.ui.views.comparator.ComparatorProductCard

internal class ProductsComparatorUpdate(val products: List<ProductComparison>?, val fragment: ProductSearchFragment) : () -> Unit {
    override fun invoke() {
        // Comparison needs at least two products
        if (products.isNullOrEmpty() || products!!.size < 2) {
            // Each lookup uses safe calls, so when _activity is null or a view id is not found,
            // that update is skipped without an error.
            fragment._activity?.findViewById<AppCompatButton>(ViewIds.compareButton)?.isEnabled = false
            fragment._activity?.findViewById<TextView>(ViewIds.comparatorMessage)?.text = fragment.getString(R.string.comparator_description)
            fragment._activity?.findViewById<TextView>(ViewIds.comparatorMessage)?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_error))
            fragment._activity?.findViewById<TextView>(ViewIds.comparatorMessage)?.visibility = View.VISIBLE
        } else {
            fragment._activity?.findViewById<TextView>(ViewIds.comparatorMessage)?.visibility = View.GONE
            fragment._activity?.findViewById<AppCompatButton>(ViewIds.compareButton)?.isEnabled = true
        }
        // getOrNull supplies null for missing positions: with three products, card 4 receives
        // null. A fifth product or any later one never reaches a card.
        fragment.updateCardComparator(products?.getOrNull(0)?.product, fragment._activity?.findViewById<ComparatorProductCard>(ViewIds.comparatorCard1))
        fragment.updateCardComparator(products?.getOrNull(1)?.product, fragment._activity?.findViewById<ComparatorProductCard>(ViewIds.comparatorCard2))
        fragment.updateCardComparator(products?.getOrNull(2)?.product, fragment._activity?.findViewById<ComparatorProductCard>(ViewIds.comparatorCard3))
        fragment.updateCardComparator(products?.getOrNull(3)?.product, fragment._activity?.findViewById<ComparatorProductCard>(ViewIds.comparatorCard4))
    }
}
