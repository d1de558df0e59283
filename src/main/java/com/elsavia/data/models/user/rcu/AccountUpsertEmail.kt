/*
 * Carries an email address with three optional Boolean settings through a Parcel. Each nullable
 * Boolean is written as a presence int and, only when present, a value int, so null, false and
 * true all come back distinct.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class AccountUpsertEmail(
    val email: String,
    val login: Boolean?,
    val contact: Boolean?,
    val defaultContact: Boolean?,
) : Parcelable{
    /**
     * Kotlin evaluates these arguments left to right, so the reads follow writeToParcel's order:
     * email, login, contact, defaultContact. Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // Example: login = false writes 1 then 0, and null writes just 0, so on reading the value
        // int is skipped.
        if(login == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(login==true) 1 else 0)
        }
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

    }

    override fun describeContents() =0

    companion object CREATOR : Parcelable.Creator<AccountUpsertEmail> {


        override fun createFromParcel(parcel: Parcel) = AccountUpsertEmail(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AccountUpsertEmail>(size)
    }
}
