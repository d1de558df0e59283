/*
 * Holds an invoice id and link, written to a Parcel as two strings and read back in the same
 * order.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class PurchaseInvoice(
  val id: String,
  val url: String
): Parcelable {
  /**
   * Both reads use !!, so a parcel whose strings come back null throws instead of building an
   * invoice.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString ()!!,
      parcel.readString()!!)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(url)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<PurchaseInvoice> {
    override fun createFromParcel(parcel: Parcel) =
        PurchaseInvoice(parcel)

    override fun newArray(size: Int) = arrayOfNulls<PurchaseInvoice>(size)
  }
}
