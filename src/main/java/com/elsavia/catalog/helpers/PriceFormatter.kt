package com.elsavia.catalog.helpers

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.elsavia.core.ui.formatPrice
import com.elsavia.core.ui.formatPriceNew
import com.elsavia.data.models.bff.Amount

/**
 * Euro prices of the older lists: the current price with its symbol and cents raised (12€50), a
 * previous price as plain text (12,50€), struck through in the span builder.
 */
object PriceFormatter {

    fun format(price: Float): CharSequence = formatPrice(price)

    fun formatPrice(price: Float): CharSequence = Amount.euro(price.toDouble()).formatPrice()

    fun formatAmount(amount: Float): CharSequence = Amount.euro(amount.toDouble()).formatPriceNew()

    val spanBuilder = SpanBuilder()

    class SpanBuilder {

        fun buildCurrentPrice(price: Float) = SpannableStringBuilder(formatPrice(price))

        fun buildPreviousPrice(price: Float) = SpannableStringBuilder(formatAmount(price)).apply {
            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
