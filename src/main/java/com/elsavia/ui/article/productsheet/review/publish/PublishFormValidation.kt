/*
 * Holds validity flags for a review publishing form, each defaulting to true, and makes them
 * Parcelable by writing each flag as int 1 or 0, then reading them back in the same order.
 */
package com.elsavia.ui.article.productsheet.review.publish

import android.os.Parcel
import android.os.Parcelable

data class PublishFormValidation(
    val isEmailValid: Boolean = true,
    val isRatingValid: Boolean = true,
    val isTitleValid: Boolean = true,
    val isTextValid: Boolean = true,
    val isPseudoValid: Boolean = true,
    val isCGUValid: Boolean = true
) : Parcelable {
    /**
     * The write order must match the constructor argument order in createFromParcel, because the
     * flags are read back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEmailValid) 1 else 0)
        parcel.writeInt(if (isRatingValid) 1 else 0)
        parcel.writeInt(if (isTitleValid) 1 else 0)
        parcel.writeInt(if (isTextValid) 1 else 0)
        parcel.writeInt(if (isPseudoValid) 1 else 0)
        parcel.writeInt(if (isCGUValid) 1 else 0)

    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PublishFormValidation> {
        /**
         * Any nonzero int reads as true, and the six reads fill email, rating, title, text, pseudo
         * and CGU in turn.
         */
        override fun createFromParcel(parcel: Parcel) = PublishFormValidation(parcel.readInt() != 0, parcel.readInt() != 0
            , parcel.readInt() != 0, parcel.readInt() != 0
            , parcel.readInt() != 0, parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<PublishFormValidation?> = arrayOfNulls(size)
    }
}
