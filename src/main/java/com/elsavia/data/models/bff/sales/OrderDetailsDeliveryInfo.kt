/*
 * Carries an order's delivery type, optional provider and optional tracking URL, and copies them
 * into an Android Parcel and back. A Parcel holds no field names, so writeToParcel and
 * createFromParcel must handle the three fields in the same order.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.DeliveryTypeProduct

data class OrderDetailsDeliveryInfo(
    val deliveryType: DeliveryTypeProduct,
    val provider: OrderDetailsDelivery?,
    val urlTracking: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its constant name. On read, valueOf throws if the name no longer
        // exists in DeliveryTypeProduct.
        parcel.writeString(deliveryType.name)
        parcel.writeParcelable(provider as Parcelable?, flags)
        parcel.writeString(urlTracking)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDetailsDeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsDeliveryInfo {
            return OrderDetailsDeliveryInfo(
                DeliveryTypeProduct.valueOf(parcel.readString()!!),
                parcel.readParcelable<Parcelable>(OrderDetailsDeliveryInfo::class.java.classLoader) as OrderDetailsDelivery?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderDetailsDeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }

}
