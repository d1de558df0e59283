/*
 * Holds a product's condition and moves it through a Parcel, writing id, label, state name and the
 * optional description in a fixed order that createFromParcel reads back the same way. The state
 * is stored by its enum name, so restoring it depends on State still having that constant.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class ProductCondition(
    val id: Int,
    val label: String,
    val state: State,
    val description: String?
) : Parcelable {
    enum class State {
        NEW, EXCELLENT, VERY_GOOD, GOOD, CORRECT, OTHER
    }

    /**
     * True for every state except NEW, OTHER included.
     */
    val isRefurbished get() = state != State.NEW

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(id)
        writeString(label)
        writeString(state.name)
        writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductCondition> {
            override fun createFromParcel(parcel: Parcel): ProductCondition = ProductCondition(
                id = parcel.readInt(),
                label = parcel.readString()!!,
                state = ProductCondition.State.valueOf(parcel.readString()!!),
                description = parcel.readString()
            )

            override fun newArray(size: Int): Array<ProductCondition?> = arrayOfNulls(size)
        }
    }
}
