/*
 * Holds one product line of an order's details and moves it between Android components as a
 * Parcel. writeToParcel and Creator.createFromParcel must handle the fields in exactly the same
 * order, because a Parcel is read back purely by position. Each list is written as its element
 * count followed by the elements. Each nullable nested object, and the nullable seller id, is
 * written as a 0/1 presence int followed by the value only when it is 1. The two dates go through
 * Java serialization.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.ActionItem
import com.elsavia.data.models.bff.Amount
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class OrderDetailsProduct(
  val actions: List<ActionItem>,
  val amount: Amount?,
  val commissioning: List<String>,
  val deliveryDetail: OrderDetailsDeliveryDetail?,
  val deliveryDate: LocalDateTime?,
  val id: String?,
  val imgUrl: String?,
  val name: String,
  val productCondition: OrderDetailsCondition?,
  val quantity: Int,
  val status: OrderItemStatus,
  val mkpSellerId: Int?,
  val mkpSellerName: String?,
  val warrantyEndDate: LocalDate?,
  val mkpLineId: String?,
  val mkpIncidentOpeningReasonCode: String?,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderDetailsProduct> = OrderDetailsProduct.Creator()
  }

  class Creator : Parcelable.Creator<OrderDetailsProduct> {
    override fun createFromParcel(parcel: Parcel): OrderDetailsProduct =
      OrderDetailsProduct(
        actions = mutableListOf<ActionItem>().apply {
          // Reads the count first, then that many ActionItems one after another; a count of 0
          // gives an empty list.
          parcel.readInt().let { repeat(it) { add(ActionItem.CREATOR.createFromParcel(parcel)) } }
        }.toList(),
        amount = parcel.takeIf { parcel.readInt() != 0 }?.let {
          Amount.CREATOR.createFromParcel(parcel)
        },
        commissioning = parcel.createStringArrayList()!!,
        deliveryDetail = parcel.takeIf { parcel.readInt() != 0 }?.let {
          OrderDetailsDeliveryDetail.CREATOR.createFromParcel(parcel)
        },
        deliveryDate = parcel.readSerializable() as LocalDateTime?,
        id = parcel.readString(),
        imgUrl = parcel.readString(),
        name = parcel.readString()!!,
        productCondition = parcel.takeIf { parcel.readInt() != 0 }?.let {
          OrderDetailsCondition.CREATOR.createFromParcel(parcel)
        },
        quantity = parcel.readInt(),
        status = OrderItemStatus.CREATOR.createFromParcel(parcel),
        mkpSellerId = parcel.takeIf { parcel.readInt() != 0 }?.let { parcel.readInt() },
        mkpSellerName = parcel.readString(),
        warrantyEndDate = parcel.readSerializable() as LocalDate?,
        mkpLineId = parcel.readString(),
        mkpIncidentOpeningReasonCode = parcel.readString(),
      )

    override fun newArray(size: Int): Array<OrderDetailsProduct?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A field added here must be added at the same position in createFromParcel, or every later
    // read will be shifted.
    dest.writeInt(actions.size)
    actions.forEach { it.writeToParcel(dest, flags) }
    if (amount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      amount.writeToParcel(dest, flags)
    }
    dest.writeStringList(commissioning)
    if (deliveryDetail == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      deliveryDetail.writeToParcel(dest, flags)
    }
    // The date is written via Serializable, and a null date is read back as null.
    dest.writeSerializable(deliveryDate)
    dest.writeString(id)
    dest.writeString(imgUrl)
    dest.writeString(name)
    if (productCondition == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      productCondition.writeToParcel(dest, flags)
    }
    dest.writeInt(quantity)
    status.writeToParcel(dest, flags)
    // The 0/1 flag must stay directly in front of the id, because createFromParcel reads the flag
    // before deciding whether to read the id.
    if (mkpSellerId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(mkpSellerId)
    }
    dest.writeString(mkpSellerName)
    dest.writeSerializable(warrantyEndDate)
    dest.writeString(mkpLineId)
    dest.writeString(mkpIncidentOpeningReasonCode)
  }
}
