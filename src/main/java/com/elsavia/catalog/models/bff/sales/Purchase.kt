/*
 * Holds one purchase and derives flags from its delivery modalities when constructed; each "has"
 * flag is true if any modality matches, each "is" flag only if all match.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import java.util.Currency
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDateTime

@Parcelize
data class Purchase(
  val id: String,
  val creationDate: LocalDateTime,
  val isPending: Boolean,
  val breadcrumb: List<OrderState>,
  val orderStatus: OrderStatus,
  val origin: String,
  val nbOfProducts: Int,
  val isMkp: Boolean,
  val mkpVendorId: Int?,
  val mkpVendorName: String?,
  val deposit: Double,
  val amountDue: Double,
  val amountWithTaxes: Double,
  val amountOfDeliveryFeesWithTaxes: Double,
  val currency: Currency,
  val billingAddress: BillingAddress?,
  val deliveryModalities: List<DeliveryModality>,
  val invoices: List<PurchaseInvoice>,
  val hasUserAssessed: Boolean? = null
) : Parcelable {
  /**
   * These derived values are left out of the parcel and computed from deliveryModalities; with an
   * empty list every all-based flag is true and every any-based flag false.
   */
  @IgnoredOnParcel
  val isAvailable = deliveryModalities.all { it.isAvailable()}
  @IgnoredOnParcel
  val hasStoreWithdrawal = deliveryModalities.any { it.isStoreWithdrawal() }
  @IgnoredOnParcel
  val isStoreWithdrawal = deliveryModalities.all { it.isReallyStoreWithdrawal() }
  @IgnoredOnParcel
  val hasDelivery = deliveryModalities.any { it.isDelivery() }
  @IgnoredOnParcel
  val isDelivery = deliveryModalities.all { it.isReallyDelivery() }
  @IgnoredOnParcel
  val hasPickupPoint = deliveryModalities.any { it.isPickupPoint() }
  @IgnoredOnParcel
  val isPickupPoint = deliveryModalities.all { it.isReallyPickupPoint() }

  @IgnoredOnParcel
  val hasCancellation = deliveryModalities.any { it.items.any { it.isCancelled() }}
  /**
   * A modality with no items passes the inner all, so it never stops isCancelled from being true.
   */
  @IgnoredOnParcel
  val isCancelled = deliveryModalities.all { it.items.all { it.isCancelled() }}

}
