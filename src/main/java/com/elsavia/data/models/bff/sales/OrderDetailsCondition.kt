/*
 * Describes a product's condition and makes it Parcelable by writing its four fields and reading
 * them back in the same order.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.ProductConditionState

data class OrderDetailsCondition(

    val description: String?,

    val id: String,

    val label: String,

    val state: ProductConditionState
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(id)
        dest.writeString(label)
        // The enum is stored by name, so renaming a ProductConditionState constant makes older
        // parcels fail in valueOf.
        dest.writeString(state.name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetailsCondition> {

            // Reads must follow the write order exactly; a null id, label or state name throws
            // here.
            override fun createFromParcel(p: Parcel) =
                OrderDetailsCondition(
                    description = p.readString(),
                    id = p.readString()!!,
                    label = p.readString()!!,
                    state = ProductConditionState.valueOf(p.readString()!!)
                )

            override fun newArray(size: Int) = arrayOfNulls<OrderDetailsCondition>(size)
        }
    }
}
