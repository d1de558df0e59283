/*
 * Pairs an optional origin string with a required purchase type and parcels them as two strings:
 * origin first, then the enum name. createFromParcel reads them in the same order.
 * OrderDetailsPurchase embeds this object directly, with no presence flag.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.PurchaseOriginType

data class OrderDetailsPurchaseOrigin(
  val origin: String?,
  val purchaseType: PurchaseOriginType
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(origin)
    // The name is restored with valueOf, which throws for a name the receiving enum does not
    // define.
    dest.writeString(purchaseType.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderDetailsPurchaseOrigin> = object : Parcelable.Creator<OrderDetailsPurchaseOrigin> {
      override fun createFromParcel(source: Parcel): OrderDetailsPurchaseOrigin {
        return OrderDetailsPurchaseOrigin(
          origin = source.readString(),
          purchaseType = PurchaseOriginType.valueOf(source.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<OrderDetailsPurchaseOrigin?> {
        return arrayOfNulls(size)
      }
    }
  }
}
