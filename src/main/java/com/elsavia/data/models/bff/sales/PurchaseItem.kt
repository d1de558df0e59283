/*
 * Describes one line of a purchase, with its product, quantity, optional status, tax amounts,
 * package list and optional buy-back, and serialises it to a Parcel. The nested PurchaseProduct,
 * PurchaseItemStatus and PurchaseBuyBack write their fields into the same parcel inline rather
 * than as separate parcelables. As a result, each field's position depends on everything written
 * before it, so reading and writing must change together.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDate

data class PurchaseItem(
  val id: Int,
  val product: PurchaseProduct,
  val quantity: Int,
  val status: PurchaseItemStatus?,
  val isCancelled: Boolean,
  val warrantyEndDate: LocalDate?,
  val amountWithTaxes: Double,
  val amountWithoutTaxes: Double,
  val amountOfRecyclingTaxes: Double,
  val amountOfPrivateCopyingTaxes: Double,
  val packages: List<String>,
  val buyBack: PurchaseBuyBack?
) : Parcelable {
  /**
   * Reads fields in the exact sequence writeToParcel emits them; a nonzero presence int is what
   * triggers decoding the nested status and buy-back.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      PurchaseProduct.CREATOR.createFromParcel(parcel),
      parcel.readInt(),
      parcel.readInt().takeIf { it != 0 }?.let { PurchaseItemStatus.CREATOR.createFromParcel(parcel) },
      parcel.readInt() != 0,
      parcel.readSerializable() as LocalDate?,
      parcel.readDouble(),
      parcel.readDouble(),
      parcel.readDouble(),
      parcel.readDouble(),
      parcel.createStringArrayList()!!,
      parcel.readInt().takeIf { it != 0 }?.let { PurchaseBuyBack.CREATOR.createFromParcel(parcel) })

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    product.writeToParcel(parcel, flags)
    parcel.writeInt(quantity)
    if (status == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      status.writeToParcel(parcel, flags)
    }
    parcel.writeInt(if (isCancelled) 1 else 0)
    // The warranty date goes through Java serialization, and a null date reads back as null
    // through the nullable cast.
    parcel.writeSerializable(warrantyEndDate)
    parcel.writeDouble(amountWithTaxes)
    parcel.writeDouble(amountWithoutTaxes)
    parcel.writeDouble(amountOfRecyclingTaxes)
    parcel.writeDouble(amountOfPrivateCopyingTaxes)
    parcel.writeStringList(packages)
    if (buyBack == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      buyBack.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<PurchaseItem> {
    override fun createFromParcel(parcel: Parcel) =
        PurchaseItem(parcel)

    override fun newArray(size: Int) = arrayOfNulls<PurchaseItem>(size)
  }
}
