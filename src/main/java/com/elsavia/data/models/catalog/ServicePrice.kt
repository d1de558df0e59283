/*
 * Pairs a price with and without VAT, and parcels both by delegating to Amount's own parcel code.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount

data class ServicePrice(
    val withVAT: Amount,
    val withoutVAT: Amount
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // withVAT must be written first, because createFromParcel takes the first Amount it reads
        // as withVAT; swapping these lines would swap the two prices on read.
        withVAT.writeToParcel(dest, flags)
        withoutVAT.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServicePrice> {
        override fun createFromParcel(parcel: Parcel): ServicePrice =
            ServicePrice(Amount.CREATOR.createFromParcel(parcel), Amount.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<ServicePrice?> {
            return arrayOfNulls(size)
        }
    }
}
