/*
 * Pairs an AccountResponse with an optional UserAccountInfo for parceling: the response's fields
 * come first, then an int presence marker, then the user's fields only when that marker is 1.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class AccountUpdateResponse(
    val response: AccountResponse,
    val user: UserAccountInfo?
):Parcelable {
    /**
     * The nested response is read inline from this same parcel. A 0 marker gives a null user and
     * reads nothing further, which matches writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        AccountResponse.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() != 0) UserAccountInfo.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, flags)
        if(user ==  null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AccountUpdateResponse> {

        override fun createFromParcel(parcel: Parcel) = AccountUpdateResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AccountUpdateResponse>(size)
    }
}
