/*
 * Carries a pickup point across Android Parcels by hand. writeToParcel writes the three strings,
 * then for each optional part a 1/0 presence flag and, if present, that part's own parcel data.
 * CREATOR must read these back in exactly the same order.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.rest.store.socle.OpeningHours

data class PickupPoint(
    val id: String,
    val network: String,
    val label: String,
    val address: PurchaseSiteAddress?,
    val openingHours: OpeningHours?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<PickupPoint> {
        override fun createFromParcel(parcel: Parcel): PickupPoint {
            return PickupPoint(
                id = parcel.readString()!!,
                network = parcel.readString()!!,
                label = parcel.readString()!!,
                address = if (parcel.readInt() == 0) null else PurchaseSiteAddress.CREATOR.createFromParcel(parcel),
                openingHours = if (parcel.readInt() == 0) null else OpeningHours.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PickupPoint?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
        writeString(id)
        writeString(network)
        writeString(label)
        address?.apply {
            writeInt(1)
            // Inside apply, `this` is the address, so this@with passes dest explicitly; the bare
            // writeInt calls above still go to dest through with.
            writeToParcel(this@with, flags)
        } ?: writeInt(0)
        openingHours?.apply {
            writeInt(1)
            writeToParcel(this@with, flags)
        } ?: writeInt(0)
        }
    }
}
