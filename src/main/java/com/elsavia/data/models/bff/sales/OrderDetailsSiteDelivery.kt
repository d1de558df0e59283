/*
 * Describes delivery at a site: collector, contact phone, drive comment and hours, label, address,
 * and regular and special opening hours. It implements OrderDetailsDelivery and round-trips
 * through a Parcel. writeToParcel and the Parcel constructor must list fields in the same order,
 * because nested objects are read back by their own CREATORs straight from the stream.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

import com.elsavia.data.models.rest.store.socle.OpeningHours
import com.elsavia.data.models.rest.store.socle.SpecialOpeningHours

import java.util.ArrayList

data class OrderDetailsSiteDelivery(
    val collectedBy: String?,
    val contactPhoneNumber: String?,
    val driveComment: String?,
    val driveOpeningHours: OpeningHours?,
    val label: String,
    val siteAddress: PurchaseSiteAddress,
    val siteOpeningHours: OpeningHours,
    val specialOpeningHours: List<SpecialOpeningHours>
) : OrderDetailsDelivery, Parcelable {
    /**
     * Of the nested objects, only driveOpeningHours sits behind a 0/1 presence flag. The address
     * and site hours are always read, and the label's !! throws on a stored null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else OpeningHours.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        PurchaseSiteAddress.CREATOR.createFromParcel(parcel),
        OpeningHours.CREATOR.createFromParcel(parcel),
        ArrayList<SpecialOpeningHours>().apply {
            // The count is read once, when the range is built, and that many entries then follow.
            // A count of 0 gives an empty list.
            for(i in 0 until parcel.readInt()) {
                add(SpecialOpeningHours.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(collectedBy)
        dest.writeString(contactPhoneNumber)
        dest.writeString(driveComment)
        if(driveOpeningHours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            driveOpeningHours.writeToParcel(dest, flags)
        }
        dest.writeString(label)
        siteAddress.writeToParcel(dest, flags)
        siteOpeningHours.writeToParcel(dest, flags)
        // The size goes first so the reader knows how many entries to read: for a list of 2, it
        // writes 2 and then both entries in order.
        dest.writeInt(specialOpeningHours.size)
        specialOpeningHours.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsSiteDelivery> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsSiteDelivery {
            return OrderDetailsSiteDelivery(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailsSiteDelivery?> {
            return arrayOfNulls(size)
        }
    }
}
