/*
 * Pairs an anonymous user id with an AuthOrigin.NORMAL value and makes the pair Parcelable. The id
 * string is written first, then the origin appends its own data. The creator obtained through
 * parcelableCreator reads that data back right after the string.
 */
package com.elsavia.data.models.cart

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.tracking.AuthOrigin

class AnonymousUserInfo (
    val anonymousUserId: String,
    val connectedFrom: AuthOrigin.NORMAL
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(anonymousUserId)
        connectedFrom.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AnonymousUserInfo> {
        override fun createFromParcel(parcel: Parcel): AnonymousUserInfo {
            return AnonymousUserInfo(
                parcel.readString()!!,
                    parcelableCreator<AuthOrigin.NORMAL>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AnonymousUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnonymousUserInfo> = Creator()
    }
}
