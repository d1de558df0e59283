/*
 * Holds the typed result of a GraphQL fragment describing one product line of a purchase, exposed
 * through Apollo's Fragment.Data. Fields that spread another fragment are wrapped in small classes
 * pairing the response __typename with that fragment's parsed data, while DeliveryDetail,
 * DeliveryInfo, Promise, MkpVendor and MkpOpenedIncident hold their values directly.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.DeliveryTypeProduct
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class PurchaseDetailProductFragment(
  val actions: List<Action>,
  val amount: Amount?,
  val commissioning: List<String>?,
  val deliveryDetail: DeliveryDetail?,
  val deliveryDate: LocalDateTime?,
  val id: String?,
  val imgUrl: String?,
  val name: String,
  val productCondition: ProductCondition?,
  val quantity: Int,
  val status: Status,
  val mkpVendor: MkpVendor?,
  val warrantyEndDate: LocalDate?,
  val mkpLineId: String?,
  val mkpOpenedIncident: MkpOpenedIncident?,
) : Fragment.Data {
  /**
   * Actions is a non-null list, so a product with no actions carries an empty list rather than
   * null.
   */
  data class Action(
    val __typename: String,
    val actionItemFragment: ActionItemFragment,
  )

  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment,
  )

  /**
   * Both parts are optional, so a detail may hold tracking info, a promise, either or neither.
   */
  data class DeliveryDetail(
    val deliveryInfo: DeliveryInfo?,
    val promise: Promise?,
  )

  data class DeliveryInfo(
    val deliveryType: DeliveryTypeProduct,
    val provider: Provider?,
    val urlTracking: String?,
  )

  data class MkpOpenedIncident(
    val openingReasonCode: String,
  )

  data class MkpVendor(
    val vendorId: Int?,
    val vendorName: String,
  )

  data class ProductCondition(
    val __typename: String,
    val productConditionFragment: ProductConditionFragment,
  )

  data class Promise(
    val focus: String?,
    val promiseLabel: String,
    val subText: String?,
  )

  data class Provider(
    val __typename: String,
    val deliveryInfoProviderFragment: DeliveryInfoProviderFragment,
  )

  data class Status(
    val __typename: String,
    val purchaseProductStatusFragment: PurchaseProductStatusFragment,
  )
}
