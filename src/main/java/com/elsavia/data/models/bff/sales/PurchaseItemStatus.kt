/*
 * Holds a status code and label for a purchase item, with two optional flags, and writes them to a
 * Parcel.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class PurchaseItemStatus(
  val code: Int,
  val label: String,
  val display: Boolean?,
  val onError: Boolean?
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
      parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 })

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(code)
    parcel.writeString(label)
    // Each nullable Boolean takes two ints, a presence flag and then the value: display=false is
    // written as 1,0, while null is a single 0. The constructor's takeIf checks consume that same
    // pattern.
    if (display == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (display) 1 else 0)
    }
    if (onError == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (onError) 1 else 0)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<PurchaseItemStatus> {
    override fun createFromParcel(parcel: Parcel) =
        PurchaseItemStatus(parcel)

    override fun newArray(size: Int) = arrayOfNulls<PurchaseItemStatus>(size)
  }
}
