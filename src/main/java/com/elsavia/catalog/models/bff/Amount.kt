/*
 * Parcelable money value tied to a Currency, with a two-decimal text format and euro factory
 * helpers.
 */
package com.elsavia.catalog.models.bff

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Currency

@Parcelize
data class Amount(val value: Double, val currency: Currency) : Parcelable {
    /**
     * Compares only the number against a plain Double and ignores the currency, so an amount
     * compared with 0.0 just checks value.
     */
    operator fun compareTo(other: Double) = value.compareTo(other)
    /**
     * For example, 3.5 in euros becomes 3.50 followed by the currency symbol; both separator and
     * symbol follow the default locale.
     */
    fun format() = "%1\$.2f %2\$s".format(value, currency.symbol)

    companion object {
        val CURRENCY_EURO = Currency.getInstance("EUR")

        fun currency(code: String) = when (code) {
            "EUR" -> CURRENCY_EURO
            else -> Currency.getInstance(code)
        }

        fun euro(value: Double) = Amount(value, CURRENCY_EURO)
        @JvmName("euroNullable")
        fun euro(value: Double?) = value?.let { euro(it) }
        fun euro(value: Int) = euro(value.toDouble())

        fun format(value: Double, currency: Currency) = "%1\$.2f %2\$s".format(value, currency.symbol)
        fun format(value: Double, symbol: String) = "%1\$.2f %2\$s".format(value, symbol)
    }
}
