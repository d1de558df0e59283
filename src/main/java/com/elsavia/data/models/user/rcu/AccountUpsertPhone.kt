/*
 * Carries a phone number with three optional Boolean settings through a Parcel. Each nullable
 * Boolean uses a presence int followed, when present, by a 1 or 0 value int.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class AccountUpsertPhone(
    val phoneNumber: String,
    val contact: Boolean?,
    val defaultContact: Boolean?,
    val login: Boolean?,
) : Parcelable{
    /**
     * The reads follow writeToParcel's order: phoneNumber, contact, defaultContact, login. This
     * differs from the email class, so each class's constructor and writeToParcel must be kept in
     * step separately.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        // Example: contact = true writes 1 then 1, and contact = null writes only 0.
        if(contact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(contact==true) 1 else 0)
        }
        if(defaultContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(defaultContact==true) 1 else 0)
        }
        if(login == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(login==true) 1 else 0)
        }

    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AccountUpsertPhone> {

        override fun createFromParcel(parcel: Parcel) = AccountUpsertPhone(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AccountUpsertPhone>(size)
    }
}
