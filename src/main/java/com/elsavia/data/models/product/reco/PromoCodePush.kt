/*
 * Carries a promo code and its image URL as a recommendation push, parcelled as two strings in
 * field order.
 */
package com.elsavia.data.models.product.reco

import android.os.Parcel
import android.os.Parcelable

data class PromoCodePush(
    val code: String,
    val imageUrl: String
) : AnyPushRecommendations, Parcelable {
    /**
     * Both strings are read with !!, so a parcel holding null for either one throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromoCodePush> {
        override fun createFromParcel(parcel: Parcel): PromoCodePush = PromoCodePush(parcel)
        override fun newArray(size: Int): Array<PromoCodePush?> = arrayOfNulls(size)
    }
}
