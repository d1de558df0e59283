/*
 * Carries an optional picture URL and caption text, and makes them Parcelable by writing and
 * reading both strings in one fixed order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class AdvancedProductPicto(
    val pictureUrl: String? = null,
    val text: String? = null
) : Parcelable {

    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0
    /**
     * The order must match the private Parcel constructor, pictureUrl first and then text;
     * changing it on one side only swaps the two fields on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pictureUrl)
        dest.writeString(text)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedProductPicto> = object :
            Parcelable.Creator<AdvancedProductPicto> {
            override fun createFromParcel(source: Parcel): AdvancedProductPicto = AdvancedProductPicto(source)
            override fun newArray(size: Int): Array<AdvancedProductPicto?> = arrayOfNulls(size)
        }
    }
}
