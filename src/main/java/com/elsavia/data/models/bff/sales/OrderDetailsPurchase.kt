/*
 * Holds one purchase from order details, with its invoices, products, services, loyalty items,
 * origin and sequencer entries, and flattens it to an Android Parcel by hand. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order.
 * Any field that is added, removed or reordered must change both sides together, or every later
 * read lands on the wrong bytes. Nullable values carry a 0/1 presence flag before the value, lists
 * carry a count before their elements, and enums travel as their names.
 */
package com.elsavia.data.models.bff.sales

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.graphql.type.DeliveryTypeProduct
import com.elsavia.data.models.graphql.type.PurchaseReturnability
import org.threeten.bp.LocalDate

data class OrderDetailsPurchase(
  val barCode: String?,
  val buybackPrice: Amount?,
  val date: LocalDate,
  val id: String,
  val mkpSaleId: String?,
  val invoices: List<OrderDetailsInvoice>,
  val products: List<OrderDetailsProduct>,
  val services: List<OrderDetailsService>,
  val loyaltyItems: List<OrderDetailsLoyalty>,
  val purchaseOrigin: OrderDetailsPurchaseOrigin,
  val sequencer: List<OrderDetailsSequencer>,
  val status: Int?,
  val totalPrice: Amount?,
  val isCancelable: Boolean,
  val returnability: PurchaseReturnability
) : Parcelable {

  /**
   * Returns true as soon as one product's delivery type is MAIL. A product whose deliveryDetail or
   * deliveryInfo is null counts as not MAIL, and an empty product list gives false.
   */
  fun hasEmailPromise(): Boolean {
    return products.find { it.deliveryDetail?.deliveryInfo?.deliveryType == DeliveryTypeProduct.MAIL } != null
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(barCode)
    // The presence flag lets the reader decide whether to parse an Amount; 0 means null, so
    // nothing follows it.
    if (buybackPrice == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      buybackPrice.writeToParcel(dest, flags)
    }

    // Written through Java serialization; the reader casts the result back to LocalDate.
    dest.writeSerializable(date)
    dest.writeString(id)
    dest.writeString(mkpSaleId)
    // The count comes first so the reader knows how many elements to create; an empty list writes
    // 0 and nothing after it.
    dest.writeInt(invoices.size)
    invoices.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(products.size)
    products.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(services.size)
    services.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(loyaltyItems.size)
    loyaltyItems.forEach {
      it.writeToParcel(dest, flags)
    }
    // Written with no presence flag because the field is non-null; the reader parses it
    // unconditionally.
    purchaseOrigin.writeToParcel(dest, flags)
    dest.writeInt(sequencer.size)
    sequencer.forEach {
      it.writeToParcel(dest, flags)
    }
    // For example, a null status writes only 0, while status 5 writes 1 and then 5.
    if (status == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(status)
    }
    if (totalPrice == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      totalPrice.writeToParcel(dest, flags)
    }
    dest.writeInt(if (isCancelable) 1 else 0)
    // The enum travels as its name; the reader's valueOf throws if the receiving side does not
    // know that name.
    dest.writeString(returnability.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderDetailsPurchase> = object : Parcelable.Creator<OrderDetailsPurchase> {
      override fun createFromParcel(source: Parcel): OrderDetailsPurchase {
        // Kotlin evaluates named arguments in the order they are written. That order must mirror
        // writeToParcel, because each read consumes the next value in the parcel.
        return OrderDetailsPurchase(
          barCode = source.readString(),
          buybackPrice = if (source.readInt() == 0) null else Amount.CREATOR.createFromParcel(source),
          date = source.readSerializable() as LocalDate,
          id = source.readString()!!,
          mkpSaleId = source.readString(),
          invoices = (0 until source.readInt()).map { OrderDetailsInvoice.CREATOR.createFromParcel(source) },
          products = (0 until source.readInt()).map { OrderDetailsProduct.CREATOR.createFromParcel(source) },
          services = (0 until source.readInt()).map { OrderDetailsService.CREATOR.createFromParcel(source) },
          loyaltyItems = (0 until source.readInt()).map { parcelableCreator<OrderDetailsLoyalty>().createFromParcel(source) },
          purchaseOrigin = OrderDetailsPurchaseOrigin.CREATOR.createFromParcel(source),
          sequencer = (0 until source.readInt()).map { OrderDetailsSequencer.CREATOR.createFromParcel(source) },
          status = if (source.readInt() == 0) null else source.readInt(),
          totalPrice = if (source.readInt() == 0) null else Amount.CREATOR.createFromParcel(source),
          isCancelable = source.readInt() != 0,
          returnability = PurchaseReturnability.valueOf(source.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<OrderDetailsPurchase?> {
        return arrayOfNulls<OrderDetailsPurchase>(size)
      }
    }
  }
}
