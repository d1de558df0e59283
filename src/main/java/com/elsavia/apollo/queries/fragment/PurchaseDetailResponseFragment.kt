/*
 * Holds the typed result of a purchase-detail GraphQL fragment. Each nested wrapper pairs an
 * object's __typename with the data of another fragment spread on that object, so callers reach
 * fields through that inner fragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Fragment

/**
 * purchases is the only property that cannot be null; paymentMethod may be null as a whole.
 */
data class PurchaseDetailResponseFragment(
  val billingAddress: BillingAddress?,
  val date: BLGLocalDate?,
  val id: String?,
  val paymentMethod: List<PaymentMethod>?,
  val purchases: List<Purchase>,
  val summary: Summary?
) : Fragment.Data {
  /**
   * The summary's own fields are read through purchaseSummaryFragment.
   */
  data class Summary(
    val __typename: String,
    val purchaseSummaryFragment: PurchaseSummaryFragment
  )

  /**
   * Adresse de facturation
   */
  data class BillingAddress(
    val __typename: String,
    val billingAddressFragment: BillingAddressFragment
  )

  /**
   * Moyen de paiement
   */
  data class PaymentMethod(
    val __typename: String,
    val paymentMethodPurchaseDetailFragment: PaymentMethodPurchaseDetailFragment
  )

  /**
   * Detail d'une commande
   */
  data class Purchase(
    val __typename: String,
    val purchaseDetailFragment: PurchaseDetailFragment
  )
}
