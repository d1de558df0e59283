/*
 * Represents a money value with its currency and offers euro shortcuts. Amounts are formatted with
 * two decimals and comma separators, and are parceled as the value followed by the currency.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable
import java.util.Currency
import kotlin.text.replace

data class Amount(
    val value: Double,
    val currency: Currency,
) : Parcelable {

    fun format() = format(value, currency)

    /**
     * Compares the value only and ignores currency, so a check such as amount > 0.0 works for any
     * currency.
     */
    operator fun compareTo(other: Double) = value.compareTo(other)

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run { writeDouble(value); writeSerializable(currency) }

    override fun describeContents() = 0

    companion object {

        val CURRENCY_EURO: Currency = Currency.getInstance("EUR")

        fun euro(value: Double) = Amount(value, CURRENCY_EURO)

        @JvmName("euroNullable")
        fun euro(value: Double?): Amount? = value?.let { euro(it) }

        fun euro(value: Int) = euro(value.toDouble())

        /**
         * EUR reuses the cached instance. Other codes go to Currency.getInstance, which throws for
         * an unknown code.
         */
        fun currency(code: String) = if (code == "EUR") CURRENCY_EURO else Currency.getInstance(code)

        fun format(value: Double, symbol: String) =
            "%1\$.2f %2\$s".format(value, symbol)

        /**
         * Formats 12.5 as 12.50 and then replaces every dot with a comma, giving 12,50 followed by
         * the symbol. A null value or null currency yields an empty string.
         */
        fun format(value: Double?, currency: Currency?) = value?.let { v ->
            currency?.let { c ->
                format(v, c.symbol).replace(".", ",")
            }
        }.orEmpty()

        @JvmField
        val CREATOR = object : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel) = Amount(
                value = parcel.readDouble(),
                currency = parcel.readSerializable() as Currency
            )

            override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
        }
    }
}
