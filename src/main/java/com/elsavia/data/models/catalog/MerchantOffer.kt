/*
 * Models one merchant's offer for a product and moves it through an Android Parcel. Two getters
 * derive values from the stored fields: refurbishment status comes from the condition, and a price
 * without tax parts comes from the price and the taxes. writeToParcel and Creator.createFromParcel
 * share one strict field order. Before every nullable value there is an int flag that is 0 when
 * the value is absent. If only one side changes, every field read after that point is misaligned.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount

data class MerchantOffer(
    val offerId: String,
    val merchantName: String,
    val merchantSlug: String?,
    val compliance: ProductCompliance?,
    val condition: ProductCondition?,
    val price: Price,
    val taxes: Taxes,
    val isMarketPlace: Boolean,
    val isB2L: Boolean,
    val warranty: Int?,
    val buyability: Buyability,
    val isEligibleBuyback: Boolean?,
    val merchantGrade: Double?
) : Parcelable {

    /**
     * This is null when condition is absent. Otherwise it is the condition's own refurbishment
     * flag.
     */
    val isRefurbished: Boolean?
        get() = condition?.isRefurbished

    /**
     * Starts from the current price and subtracts the eco part and the private copy amount, each
     * only when present, then keeps the current price's currency. For example, 100 with an eco
     * part of 2 and no private copy gives 98.
     */
    val taxFreePrice: Amount
        get() {
            var value = price.current.value
            taxes.ecoPart?.let {
                value -= it.value
            }
            taxes.privateCopy?.let {
                value -= it.value
            }
            return Amount(value, price.current.currency)
        }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(offerId)
        dest.writeString(merchantName)
        dest.writeString(merchantSlug)
        // Optional values are preceded by an int marking whether they are present
        if (compliance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            compliance.writeToParcel(dest, flags)
        }
        if (condition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            condition.writeToParcel(dest, flags)
        }
        price.writeToParcel(dest, flags)
        taxes.writeToParcel(dest, flags)
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        dest.writeInt(if (isMarketPlace) 1 else 0)
        dest.writeInt(if (isB2L) 1 else 0)
        // The presence flag is written even when warranty is null, so the reader always has an int
        // to test before it decides whether to read the value.
        dest.writeInt(if (warranty == null) 0 else 1)
        warranty?.let {
            dest.writeInt(it)
        }
        buyability.writeToParcel(dest, flags)
        dest.writeInt(if (isEligibleBuyback == null) 0 else 1)
        isEligibleBuyback?.let {
            dest.writeInt(if (it) 1 else 0)
        }
        dest.writeInt(if (merchantGrade == null) 0 else 1)
        merchantGrade?.let {
            dest.writeDouble(it)
        }
    }

    class Creator : Parcelable.Creator<MerchantOffer> {
        /**
         * Mirrors writeToParcel's order exactly. offerId and merchantName are asserted non-null,
         * and merchantSlug may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = MerchantOffer(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else ProductCompliance.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ProductCondition.CREATOR.createFromParcel(parcel),
            Price.CREATOR.createFromParcel(parcel),
            Taxes.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt()
            },
            Buyability.CREATOR.createFromParcel(parcel),
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readDouble()
                } else null
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<MerchantOffer?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantOffer> = Creator()
    }
}
