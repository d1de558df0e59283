/*
 * Holds one wishlist product entry that can be stored with kotlinx serialization or passed through
 * an Android Parcel, with a hand-written Creator rebuilding it.
 */
package com.elsavia.data.models.wishlist

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ProductItem(
    val productItemId: String,
    val thumbnail: String,
    val addedAt: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in createFromParcel, and ProductItemList calls this
     * directly to pack items back to back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productItemId)
        dest.writeString(thumbnail)
        dest.writeLong(addedAt)
    }

    class Creator : Parcelable.Creator<ProductItem> {
        override fun createFromParcel(parcel: Parcel): ProductItem {
            // The !! assertions throw on null strings.
            return ProductItem(
                productItemId = parcel.readString()!!,
                thumbnail = parcel.readString()!!,
                addedAt = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ProductItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductItem> = Creator()
    }
}
