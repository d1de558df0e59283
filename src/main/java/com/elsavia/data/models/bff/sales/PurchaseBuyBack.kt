/*
 * Carries a buy-back quote for a purchased item and flattens it into an Android Parcel. The
 * Parcel-reading constructor must consume values in exactly the order writeToParcel writes them.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class PurchaseBuyBack(
  val amount: Double?,
  val brand: String?,
  val category: String?,
  val grade: String?,
  val model: String?
): Parcelable {
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else parcel.readDouble(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A nullable Double has no direct Parcel form, so a 0/1 flag goes first: amount 12.5 is
    // written as 1 then 12.5, and null as a single 0.
    if (amount == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(amount)
    }
    parcel.writeString(brand)
    parcel.writeString(category)
    parcel.writeString(grade)
    parcel.writeString(model)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<PurchaseBuyBack> {
    override fun createFromParcel(parcel: Parcel) =
        PurchaseBuyBack(parcel)

    override fun newArray(size: Int) = arrayOfNulls<PurchaseBuyBack>(size)
  }
}
