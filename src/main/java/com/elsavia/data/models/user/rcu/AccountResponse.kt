/*
 * Holds the outcome of an account call, a success flag plus error messages, and moves it through a
 * Parcel as a string list and then an int.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class AccountResponse(
    val errors: List<String>,
    val isSuccess: Boolean,
):Parcelable {
    /**
     * Reads in the same order writeToParcel writes, and any nonzero int counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(errors)
        parcel.writeInt(if(isSuccess) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AccountResponse> {

        override fun createFromParcel(parcel: Parcel) = AccountResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AccountResponse>(size)
    }
}
