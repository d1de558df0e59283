/*
 * A Parcelable account field value with a code, a long label and an optional short label.
 * writeToParcel and the Parcel constructor must handle the three strings in the same order.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class AccountFieldValue(
        val code: String,
        val longLabel: String,
        val shortLabel: String?
) : Parcelable {

  /**
   * Reads code, longLabel, then shortLabel; a null code or longLabel throws here.
   */
  constructor(parcel: Parcel): this(parcel.readString()!!,
      parcel.readString()!!, parcel.readString())

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    parcel.writeString(longLabel)
    parcel.writeString(shortLabel)
  }

  companion object CREATOR : Parcelable.Creator<AccountFieldValue> {
    override fun createFromParcel(parcel: Parcel): AccountFieldValue {
      return AccountFieldValue(parcel)
    }

    override fun newArray(size: Int): Array<AccountFieldValue?> {
      return arrayOfNulls(size)
    }
  }
}
