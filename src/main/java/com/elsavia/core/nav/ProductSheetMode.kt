/*
 * Two sheet modes, parceled by their constant name so the creator rebuilds the same enum value.
 */
package com.elsavia.core.nav

import android.os.Parcel
import android.os.Parcelable

enum class ProductSheetMode: Parcelable {
    CLASSIC,
    BUNDLE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ProductSheetMode> {
        /**
         * Throws if the parcel holds no string or an unknown name.
         */
        override fun createFromParcel(parcel: Parcel): ProductSheetMode =
            valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<ProductSheetMode?> = arrayOfNulls(size)
    }
}
