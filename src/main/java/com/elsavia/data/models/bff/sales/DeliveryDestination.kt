/*
 * Packs up to three optional delivery targets, address, site and pickup point, into an Android
 * Parcel, each preceded by an int flag, and unpacks them in the same order; each nested object
 * writes and reads its own fields.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class DeliveryDestination(
    val address: DeliveryAddress?,
    val site: PurchaseSite?,
    val pickupPoint: PickupPoint?
) : Parcelable {
    /**
     * Each flag is read before its object; a flag of 0 skips straight to the next flag, so with
     * only a pickup point the parcel holds 0, 0, 1 and then the pickup point's fields.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0)
            DeliveryAddress.CREATOR.createFromParcel(parcel)
        else
            null,
        if(parcel.readInt() != 0)
            PurchaseSite.CREATOR.createFromParcel(parcel)
        else
            null,
        if(parcel.readInt() != 0)
            PickupPoint.CREATOR.createFromParcel(parcel)
        else
            null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (site == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            site.writeToParcel(parcel, flags)
        }
        if (pickupPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pickupPoint.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryDestination> {
        override fun createFromParcel(parcel: Parcel): DeliveryDestination {
            return DeliveryDestination(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryDestination?> {
            return arrayOfNulls(size)
        }
    }
}
