/*
 * Represents one user address as an immutable value that can be built from a UserAccountAddress
 * and passed between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back positionally in that same order, so
 * both must change together. The nullable id carries a presence flag, while nullable strings rely
 * on writeString accepting null.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class AccountUserAddress(
    val id: Int? = null,
    val addressType: String,
    val isDefault: Boolean,
    val civility: String,
    val firstName: String,
    val lastName: String,
    val address: String,
    val complement: String?,
    val suite1: String?,
    val suite2: String?,
    val zipCode: String?,
    val localizationCode: String?,
    val city: String,
    val country: String,
    val phoneNumber: String?,
) : Parcelable {

    companion object {

        /**
         * Copies each field one to one under the same name, with no conversion or defaulting.
         */
        fun fromUserAccountAddress(data: UserAccountAddress): AccountUserAddress {
            return AccountUserAddress(
                id = data.id,
                addressType = data.addressType,
                isDefault = data.isDefault,
                civility = data.civility,
                firstName = data.firstName,
                lastName = data.lastName,
                address = data.address,
                complement = data.complement,
                suite1 = data.suite1,
                suite2 = data.suite2,
                zipCode = data.zipCode,
                localizationCode = data.localizationCode,
                city = data.city,
                country = data.country,
                phoneNumber = data.phoneNumber,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AccountUserAddress> = Creator()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For id 42 the parcel holds 1 then 42; for a null id it holds only 0, and no value
            // follows.
            parcel.writeInt(id)
        }
        parcel.writeString(addressType)
        // Booleans travel as ints; the reader treats any nonzero value as true.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(civility)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(address)
        // The optional fields need no presence flag because writeString and readString carry null
        // themselves.
        parcel.writeString(complement)
        parcel.writeString(suite1)
        parcel.writeString(suite2)
        parcel.writeString(zipCode)
        parcel.writeString(localizationCode)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AccountUserAddress> {
        override fun createFromParcel(parcel: Parcel): AccountUserAddress {
            // Arguments are positional and must match the write order; the second readInt runs
            // only when the presence flag is nonzero, and non-null fields are asserted with !!.
            return AccountUserAddress(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * The framework calls this to allocate a typed array when unparceling arrays of addresses.
         */
        override fun newArray(size: Int): Array<AccountUserAddress?> {
            return arrayOfNulls(size)
        }
    }
}
