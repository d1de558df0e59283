/*
 * An image push with an optional redirect, usable wherever AnyPushRecommendations is expected. It
 * parcels imageUrl and then redirectUrl, and Creator reads them back in that order.
 */
package com.elsavia.data.models.product.reco

import android.os.Parcel
import android.os.Parcelable

data class ServicePush(
    val imageUrl: String,
    val redirectUrl: String?
) : AnyPushRecommendations, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(imageUrl)
            writeString(redirectUrl)
        }
    }

    class Creator : Parcelable.Creator<ServicePush> {
        override fun createFromParcel(parcel: Parcel): ServicePush {
            // The !! throws if imageUrl comes back null, while redirectUrl may stay null.
            return ServicePush(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<ServicePush?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServicePush> = Creator()
    }
}
