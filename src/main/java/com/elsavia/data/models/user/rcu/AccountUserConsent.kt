/*
 * Holds a named consent and whether it was granted, as a Parcelable whose companion object is the
 * CREATOR. The name is written first and the flag second, as 1 or 0. createFromParcel reads both
 * back in that order and treats any nonzero int as granted.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class AccountUserConsent(
    val name: String,
    val granted: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (granted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountUserConsent> {
        override fun createFromParcel(parcel: Parcel): AccountUserConsent {
            return AccountUserConsent(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccountUserConsent?> {
            return arrayOfNulls(size)
        }
    }
}
