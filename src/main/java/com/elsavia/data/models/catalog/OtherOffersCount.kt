/*
 * Pairs the lowest amount among other offers with how many offers exist, and sends both through an
 * Android Parcel. The Amount is written first and the count second, and createFromParcel reads
 * them back in that same order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount

data class OtherOffersCount(
    val lowestAmount: Amount,
    val numberOfOffers: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        lowestAmount.writeToParcel(dest, flags)
        dest.writeInt(numberOfOffers)
    }

    class Creator : Parcelable.Creator<OtherOffersCount> {
        override fun createFromParcel(parcel: Parcel) = OtherOffersCount(
            Amount.CREATOR.createFromParcel(parcel),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<OtherOffersCount?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherOffersCount> = Creator()
    }
}
