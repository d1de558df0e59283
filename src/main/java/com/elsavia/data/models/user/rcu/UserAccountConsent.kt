/*
 * Holds one consent choice, made of a type, a name and a granted flag, and sends it through a
 * Parcel. The reading constructor reads both strings and then the flag in the order writeToParcel
 * writes them.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class UserAccountConsent(
    var consentType: String,
    val name: String,
    var granted: Boolean
) : Parcelable {

    enum class Names(val consentName: String) {
        EMAIL("EMAIL"),
        MAIL("MAIL"),
        SMS("SMS"),
        SURVEY("SURVEY"),
        OPPOSITE("OPPOSITE")
    }

    /**
     * The !! reads rely on both strings having been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentType)
        parcel.writeString(name)
        // The Boolean travels as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (granted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAccountConsent> {
        override fun createFromParcel(parcel: Parcel): UserAccountConsent {
            return UserAccountConsent(parcel)
        }

        override fun newArray(size: Int): Array<UserAccountConsent?> {
            return arrayOfNulls(size)
        }
    }
}
