/*
 * Parcels delivery-promise metadata: two booleans stored as ints and a date reason stored by enum
 * name. They are written as estimated flag, reason, then gift-card flag, and createFromParcel
 * reads them in that order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.DeliveryEstimatedDateReason

data class ProductPromiseMetadata(
    val isEstimatedDate: Boolean,
    val estimatedDateReason: DeliveryEstimatedDateReason,
    val isGiftCardDematerialized: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Booleans become 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (isEstimatedDate) 1 else 0)
        writeString(estimatedDateReason.name)
        writeInt(if (isGiftCardDematerialized) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductPromiseMetadata> {
            override fun createFromParcel(parcel: Parcel): ProductPromiseMetadata = ProductPromiseMetadata(
                isEstimatedDate = parcel.readInt() != 0,
                estimatedDateReason = DeliveryEstimatedDateReason.valueOf(parcel.readString()!!),
                isGiftCardDematerialized = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ProductPromiseMetadata?> = arrayOfNulls(size)
        }
    }
}
