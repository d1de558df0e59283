/*
 * A store's postal address that writes itself to a Parcel as strings, with its Location nested
 * between the country and the street, and rebuilds itself by reading the same slots back in that
 * exact order.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class Address(val outsideInformation: String?,
                   val postalCode: String,
                   val addressLocality: String?,
                   val addressDepartment: String,
                   val addressCountry: String,
                   val location: Location,
                   val streetAddress: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(outsideInformation)
            writeString(postalCode)
            writeString(addressLocality)
            writeString(addressDepartment)
            writeString(addressCountry)
            // Location writes inline into the same parcel, so its fields sit between
            // addressCountry and streetAddress and must be read at that point.
            location.writeToParcel(parcel, flags)
            writeString(streetAddress)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Only outsideInformation and addressLocality may come back null. The other strings
            // are forced non-null with !!, so a parcel holding null in those slots throws
            // NullPointerException.
            return Address(outsideInformation = parcel.readString(),
                    postalCode = parcel.readString()!!,
                    addressLocality = parcel.readString(),
                    addressDepartment = parcel.readString()!!,
                    addressCountry = parcel.readString()!!,
                    location = Location.CREATOR.createFromParcel(parcel),
                    streetAddress = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }


}
