/*
 * Holds a store's optional email, fax number and phone and passes them through a Parcel. The three
 * strings are written and read in the same order.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class StoreContact(
    val email: String?,
    val faxNumber: String?,
    val phone: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreContact> {
            override fun createFromParcel(parcel: Parcel): StoreContact {
                // Reads must follow the write order email, faxNumber, phone. Otherwise the values
                // land in the wrong fields without any error.
                return StoreContact(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StoreContact?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(email)
            writeString(faxNumber)
            writeString(phone)
        }
    }
}
