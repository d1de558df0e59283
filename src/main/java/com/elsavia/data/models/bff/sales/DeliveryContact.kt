/*
 * Carries a delivery contact through an Android Parcel: names as required strings, title and email
 * as optional strings, and the phone number as a serialized libphonenumber object.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import io.michaelrocks.libphonenumber.android.Phonenumber

data class DeliveryContact(
    val title: String?,
    val givenName: String,
    val familyName: String,
    val phoneNumber: Phonenumber.PhoneNumber?,
    val email: String?
) : Parcelable {
    /**
     * The !! on both names throws if either reads back null; the phone number comes back through
     * Java serialization and is cast, staying null when null was written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Phonenumber.PhoneNumber?,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(givenName)
        parcel.writeString(familyName)
        parcel.writeSerializable(phoneNumber)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryContact> {
        override fun createFromParcel(parcel: Parcel): DeliveryContact {
            return DeliveryContact(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryContact?> {
            return arrayOfNulls(size)
        }
    }
}
