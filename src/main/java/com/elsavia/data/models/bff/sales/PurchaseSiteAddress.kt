/*
 * Carries a site's street, postal code, locality and optional map location through a Parcel.
 * PurchaseSite writes and reads it inline within its own parcel. The three strings may be null and
 * are written directly. location uses the same presence-flag scheme as other optional objects
 * here.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.rest.store.socle.Location

data class PurchaseSiteAddress(val streetAddress: String?,
                               val postalCode: String?,
                               val addressLocality: String?,
                               val location: Location?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseSiteAddress> = object : Parcelable.Creator<PurchaseSiteAddress> {
            // Reads in write order. A flag of 0 gives a null location without calling Location's
            // creator.
            override fun createFromParcel(parcel: Parcel) =
                    PurchaseSiteAddress(parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<PurchaseSiteAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streetAddress)
        dest.writeString(postalCode)
        dest.writeString(addressLocality)
        // Presence flag: 0 for a missing location, 1 when one follows
        if (location == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Location writes itself inline, so Location.CREATOR must read back exactly what this
            // writes.
            location.writeToParcel(dest, flags)
        }
    }
}
