/*
 * Holds a catalog price, a required current amount plus an optional tax-free amount, discount,
 * per-unit price, price type and new price, and converts it two ways. toBLGPrice builds the
 * network-layer BLGPrice from it, while writeToParcel and CREATOR flatten it into an Android
 * Parcel and rebuild it. The two parcel routines must walk the fields in exactly the same order,
 * because the Parcel carries no field names.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import elsavia.network.models.price.BLGAmount
import elsavia.network.models.price.BLGPrice
import elsavia.network.models.price.BLGPriceDiscount
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.graphql.type.PriceType

data class Price(
    val current: Amount,
    val currentTaxFree: Amount?,
    val discount: Discount?,
    val pricePerUnit: PricePerUnit?,
    val priceType: PriceType? = null,
    val newPrice: Amount? = null
) : Parcelable {

    /**
     * Each Amount becomes a BLGAmount of its value and currency code, and the discount rate is
     * widened to Double alongside its strikeout amount. Null is passed for the second and fifth
     * BLGPrice arguments and for the discount's third.
     */
    fun toBLGPrice() = BLGPrice(
        BLGAmount(current.value, current.currency.currencyCode),
        null,
        discount?.let {
            BLGPriceDiscount(
                it.rate.toDouble(),
                BLGAmount(it.strikeout.value, it.strikeout.currency.currencyCode),
                null
            )
        },
        newPrice?.let {
            BLGAmount(it.value, it.currency.currencyCode)
        },
        null
    )

    /**
     * For a price with only current and discount set, the parcel holds current, 0, 1, the
     * discount, then 0, 0, 0 for the remaining optional fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        current.writeToParcel(dest, flags)
        // Nullable fields are prefixed with a presence flag (0 = absent, 1 = present)
        if (currentTaxFree == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentTaxFree.writeToParcel(dest, flags)
        }
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discount.writeToParcel(dest, flags)
        }
        if (pricePerUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pricePerUnit.writeToParcel(dest, flags)
        }
        if (priceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The price type is stored by enum name, so renaming a PriceType constant breaks
            // parcels already written. On read, valueOf throws IllegalArgumentException for an
            // unknown name.
            dest.writeString(priceType.name)
        }
        if (newPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            newPrice.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Price> {
            // Reads each presence flag immediately before its value, mirroring writeToParcel step
            // for step.
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(
                    current = Amount.CREATOR.createFromParcel(parcel),
                    currentTaxFree = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                    discount = if (parcel.readInt() == 0) null else Discount.CREATOR.createFromParcel(parcel),
                    pricePerUnit = if (parcel.readInt() == 0) null else PricePerUnit.CREATOR.createFromParcel(parcel),
                    priceType = if (parcel.readInt() == 0) null else PriceType.valueOf(parcel.readString()!!),
                    newPrice = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }
}
