/*
 * Holds a promise label made of styled parts plus optional subtext, and round-trips it through a
 * Parcel. writeToParcel writes the part count, each part, then the subtext, and Creator reads them
 * back in that same order.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsPromise(
  val promiseLabel: List<OrderDetailsPromisePart>,
  val subText: String?,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderDetailsPromise> = OrderDetailsPromise.Creator()
  }

  class Creator : Parcelable.Creator<OrderDetailsPromise> {
    override fun createFromParcel(parcel: Parcel): OrderDetailsPromise =
      OrderDetailsPromise(
        promiseLabel = mutableListOf<OrderDetailsPromisePart>().apply {
          // Reads the count written by writeToParcel, then that many parts in sequence.
          parcel.readInt().let { repeat(it) { add(OrderDetailsPromisePart.CREATOR.createFromParcel(parcel)) } }
        }.toList(),
        subText = parcel.readString(),
      )

    override fun newArray(size: Int): Array<OrderDetailsPromise?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The size must come before the parts so that the reader knows how many to consume.
    dest.writeInt(promiseLabel.size)
    promiseLabel.forEach { it.writeToParcel(dest, flags) }
    dest.writeString(subText)
  }
}
