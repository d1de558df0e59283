/*
 * Holds one text fragment with a focus flag and parcels it as a string followed by an int.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsPromisePart(
  val text: String,
  val isFocused: Boolean
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderDetailsPromisePart> = OrderDetailsPromisePart.Creator()
  }

  class Creator : Parcelable.Creator<OrderDetailsPromisePart> {
    override fun createFromParcel(parcel: Parcel): OrderDetailsPromisePart =
      OrderDetailsPromisePart(
        text = parcel.readString()!!,
        isFocused = parcel.readInt() != 0,
      )

    override fun newArray(size: Int): Array<OrderDetailsPromisePart?> = arrayOfNulls(size)
  }


  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(text)
    // writes 1 for true, 0 for false
    dest.writeInt(isFocused.compareTo(false))
  }
}
