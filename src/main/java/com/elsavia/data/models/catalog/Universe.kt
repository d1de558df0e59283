/*
 * Represents a top-level catalog universe with its child categories, built from a network
 * BLGCatalogCategory by from and parcelled for Android. The categories list is written as its size
 * followed by each Category body, and the Parcel constructor reads the count and then that many
 * entries. Both sides must keep the field order code, label, imageUrl, siteUrlPathSlug,
 * categories.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import elsavia.network.models.catalog.BLGCatalogCategory

data class Universe(
    val code: String,
    val label: String,
    val imageUrl: String?,
    val siteUrlPathSlug: String?,
    val categories: List<Category>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        mutableListOf<Category>().apply {
            val count = parcel.readInt()
            repeat(count) { add(Category.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(imageUrl)
        parcel.writeString(siteUrlPathSlug)
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Universe> = object : Parcelable.Creator<Universe> {
            override fun createFromParcel(parcel: Parcel): Universe {
                return Universe(parcel)
            }

            override fun newArray(size: Int): Array<Universe?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps title to label, treats null children as an empty list and drops any child for which
         * Category.from returns null.
         */
        fun from(category: BLGCatalogCategory): Universe {
            return Universe(
                category.code,
                category.title,
                category.imageUrl,
                category.siteUrlPathSlug,
                (category.children ?: emptyList()).mapNotNull { Category.from(it) }
            )
        }
    }
}
