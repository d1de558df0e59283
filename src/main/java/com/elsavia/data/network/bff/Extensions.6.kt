package com.elsavia.data.network.bff

import com.elsavia.data.models.bff.Action
import com.elsavia.data.models.bff.ActionItem
import com.elsavia.data.models.bff.sales.OrderDetails
import com.elsavia.data.models.bff.sales.OrderDetailsCondition
import com.elsavia.data.models.bff.sales.OrderDetailsDelivery
import com.elsavia.data.models.bff.sales.OrderDetailsDeliveryDetail
import com.elsavia.data.models.bff.sales.OrderDetailsDeliveryInfo
import com.elsavia.data.models.bff.sales.OrderDetailsInvoice
import com.elsavia.data.models.bff.sales.OrderDetailsLoyalty
import com.elsavia.data.models.bff.sales.OrderDetailsPaymentMethod
import com.elsavia.data.models.bff.sales.OrderDetailsProduct
import com.elsavia.data.models.bff.sales.OrderDetailsPromise
import com.elsavia.data.models.bff.sales.OrderDetailsPromisePart
import com.elsavia.data.models.bff.sales.OrderDetailsPurchase
import com.elsavia.data.models.bff.sales.OrderDetailsPurchaseOrigin
import com.elsavia.data.models.bff.sales.OrderDetailsSequencer
import com.elsavia.data.models.bff.sales.OrderDetailsService
import com.elsavia.data.models.bff.sales.OrderDetailsSummary
import com.elsavia.data.models.bff.sales.OrderDetailsSummaryDetail
import com.elsavia.data.models.graphql.GetPurchaseQuery
import com.elsavia.data.models.graphql.fragment.ActionItemFragment
import com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment
import com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment
import com.elsavia.data.models.graphql.fragment.ProductConditionFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailItemSequencerFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment
import com.elsavia.data.models.graphql.fragment.PurchaseInvoiceFragment
import com.elsavia.data.models.graphql.fragment.PurchaseOriginFragment
import com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment
import com.elsavia.data.models.graphql.fragment.SummaryDetailFragment

/**
 * A missing payment method list becomes an empty list, but a missing billing address or summary
 * stays null.
 */
fun mappingPurchase(dto: GetPurchaseQuery.GetPurchase) : OrderDetails = OrderDetails(
    billingAddress = dto.billingAddress?.billingAddressFragment?.let { mappingBillingAddress(it) },
    date = dto.date,
    id = dto.id,
    paymentMethod = dto.paymentMethod?.map { paymentMethodItem ->
        mappingPurchasePaymentMethod(paymentMethodItem.paymentMethodPurchaseDetailFragment)
    } ?: emptyList(),
    purchases = dto.purchases.map { goodOrder: GetPurchaseQuery.Purchase ->
        mappingPurchaseDetail(goodOrder.purchaseDetailFragment)
    },
    summary = dto.summary?.let { mappingPurchaseSummary(it.purchaseSummaryFragment) }
)

private fun mappingPurchaseSummary(dto: PurchaseSummaryFragment) : OrderDetailsSummary = OrderDetailsSummary(
    details = dto.details.mapNotNull {
        // Null entries and entries without a summary fragment are dropped, not mapped to empty
        // details.
        it?.summaryDetailFragment?.let { fragment -> mappingPurchaseSummaryDetail(fragment) }
    },
    total = mappingPurchaseSummaryDetail(dto.totalAmount.summaryDetailFragment)
)

private fun mappingPurchaseSummaryDetail(dto: SummaryDetailFragment) : OrderDetailsSummaryDetail = OrderDetailsSummaryDetail(
    amount = mappingNullable(dto.amount?.amountFragment),
    label = dto.label
)

private fun mappingPurchasePaymentMethod(dto: PaymentMethodPurchaseDetailFragment) : OrderDetailsPaymentMethod = OrderDetailsPaymentMethod(
    amount = mappingAmount(dto.amount.amountFragment),
    methodLabel = dto.methodLabel
)

private fun mappingPurchaseDetail(dto: PurchaseDetailFragment) : OrderDetailsPurchase = OrderDetailsPurchase(
    barCode = dto.barCode,
    buybackPrice = dto.buybackPrice?.let { mappingAmount(it.amountFragment) },
    date = dto.date,
    id = dto.id,
    mkpSaleId = dto.mkpSaleId,
    invoices = dto.invoices?.mapNotNull {
        // Both a null invoice list and null entries inside it give no invoices, never a null list.
        mappingPurchaseInvoice(it?.purchaseInvoiceFragment)
    } ?: emptyList(),
    products = dto.products.mapNotNull {
        mappingPurchaseProduct(it.anyPurchaseProductFragment)
    },
    services = dto.products.mapNotNull {
        mappingPurchaseService(it.anyPurchaseProductFragment)
    },
    loyaltys = dto.products.mapNotNull {
        mappingPurchaseLoyalty(it.anyPurchaseProductFragment)
    },
    purchaseOrigin = mappingPurchaseOrigin(dto.purchaseOrigin.purchaseOriginFragment),
    sequencer = dto.sequencer?.mapNotNull {
        // Same rule as for invoices: a null sequencer list becomes empty and null steps are
        // dropped.
        mappingPurchaseSequencer(it?.purchaseDetailItemSequencerFragment)
    } ?: emptyList(),
    status = dto.status,
    totalPrice = dto.totalPrice?.amountFragment?.let { mappingAmount(it) },
    isCancelable = dto.isCancelable,
    returnability = dto.returnability
)

/**
 * Returns null unless the item is a product variant, so mapNotNull keeps only products.
 */
private fun mappingPurchaseProduct(dto: AnyPurchaseProductFragment) : OrderDetailsProduct? =
    dto.onPurchaseDetailProduct?.let { mappingPurchaseProduct(it.purchaseDetailProductFragment) }

private fun mappingPurchaseService(dto: AnyPurchaseProductFragment) : OrderDetailsService? =
    dto.onPurchaseDetailService?.let { mappingPurchaseService(it.purchaseDetailServiceFragment) }

private fun mappingPurchaseLoyalty(dto: AnyPurchaseProductFragment) : OrderDetailsLoyalty? =
    dto.onPurchaseDetailLoyalty?.let { mappingPurchaseLoyalty(it.purchaseDetailLoyaltyFragment) }

/**
 * An action item with no action keeps its icon and label, with a null action.
 */
private fun mappingActionItem(dto: ActionItemFragment) : ActionItem = ActionItem(
    action = dto.action?.let { Action(it.actionType, it.value) },
    icon = dto.icon,
    label = dto.label
)

/**
 * Null in, null out, so mapNotNull can filter null entries in the same call.
 */
private fun mappingPurchaseInvoice(dto: PurchaseInvoiceFragment?) : OrderDetailsInvoice? =
    dto?.let { OrderDetailsInvoice(pdf = it.pdf, sequenceId = it.sequenceId) }

private fun mappingPurchaseProduct(dto: PurchaseDetailProductFragment) : OrderDetailsProduct = OrderDetailsProduct(
    actions = dto.actions.map { actionItem ->
        mappingActionItem(actionItem.actionItemFragment)
    },
    amount = mappingNullable(dto.amount?.amountFragment),
    commissioning = dto.commissioning ?: emptyList(),
    deliveryDetail = dto.deliveryDetail?.let { deliveryDetail ->
        OrderDetailsDeliveryDetail(
            deliveryInfo = deliveryDetail.deliveryInfo?.let { deliveryInfo ->
                OrderDetailsDeliveryInfo(
                    deliveryType = deliveryInfo.deliveryType,
                    provider = deliveryInfo.provider?.let { mappingPurchaseDelivery(it.deliveryInfoProviderFragment) },
                    urlTracking = deliveryInfo.urlTracking
                )
            },
            promise = deliveryDetail.promise?.let { promise ->
                // The label is split around the focus text so that the focus part can be highlighted.
                val parts = mutableListOf<OrderDetailsPromisePart>()
                // The label is split on the first match of focus. For "Livré demain avant 13h"
                // with focus "demain", the parts are "Livré " (plain), "demain" (highlighted) and
                // " avant 13h" (plain). Each part has "\n " turned into "\n" so that wrapped lines
                // do not start with a space.
                promise.focus?.let { focus ->
                    if (promise.promiseLabel.contains(focus)) {
                        val labels = promise.promiseLabel.split(focus)
                        parts.add(OrderDetailsPromisePart(labels[0].replace("\n ", "\n"), false))
                        parts.add(OrderDetailsPromisePart(focus.replace("\n ", "\n"), true))
                        // The trailing plain part is added only when the split produced a second
                        // piece.
                        if (labels.size > 1) {
                            parts.add(OrderDetailsPromisePart(labels[1].replace("\n ", "\n"), false))
                        }
                    } else {
                        // If focus is not found in the label, the whole label becomes a single
                        // plain part and nothing is highlighted.
                        parts.add(OrderDetailsPromisePart(promise.promiseLabel.replace("\n ", "\n"), false))
                    }
                } ?: parts.add(OrderDetailsPromisePart(promise.promiseLabel.replace("\n ", "\n"), false))
                OrderDetailsPromise(
                    promiseLabels = parts,
                    subText = promise.subText
                )
            }
        )
    },
    deliveryDate = dto.deliveryDate,
    id = dto.id,
    imgUrl = dto.imgUrl,
    name = dto.name,
    productCondition = dto.productCondition?.let { mappingPurchaseCondition(it.productConditionFragment) },
    quantity = dto.quantity,
    status = dto.status.let { mappingPurchaseProductStatus(it.purchaseProductStatusFragment) },
    mkpVendorId = dto.mkpVendor?.vendorId,
    mkpVendorLabel = dto.mkpVendor?.vendorName,
    warrantyEndDate = dto.warrantyEndDate,
    mkpLineId = dto.mkpLineId,
    mkpOpenedIncidentReason = dto.mkpOpenedIncident?.openingReasonCode
)

private fun mappingPurchaseService(dto: PurchaseDetailServiceFragment) : OrderDetailsService = OrderDetailsService(
    amount = mappingNullable(dto.amount?.amountFragment),
    id = dto.id,
    imgUrl = dto.imgUrl,
    name = dto.name
)

private fun mappingPurchaseLoyalty(dto: PurchaseDetailLoyaltyFragment) : OrderDetailsLoyalty = OrderDetailsLoyalty(
    amount = mappingNullable(dto.amount?.amountFragment),
    id = dto.id,
    imgUrl = dto.imgUrl,
    name = dto.name
)

private fun mappingPurchaseOrigin(dto: PurchaseOriginFragment) : OrderDetailsPurchaseOrigin = OrderDetailsPurchaseOrigin(
    origin = dto.origin,
    purchaseType = dto.purchaseType
)

/**
 * Null in, null out, matching the invoice mapping.
 */
private fun mappingPurchaseSequencer(dto: PurchaseDetailItemSequencerFragment?) : OrderDetailsSequencer? =
    dto?.let {
        OrderDetailsSequencer(
            isCompleted = it.isCompleted,
            isInProgress = it.isInProgress,
            label = it.label,
            state = it.state
        )
    }

private fun mappingPurchaseCondition(dto: ProductConditionFragment) : OrderDetailsCondition = OrderDetailsCondition(
    description = dto.description,
    id = dto.id,
    label = dto.label,
    state = dto.state
)

/**
 * Home delivery is checked first, then pickup, then site. A home detail that maps to null falls
 * through to the other checks. A pickup or site detail is returned as it is, even when its mapping
 * returns null.
 */
private fun mappingPurchaseDelivery(dto: DeliveryInfoProviderFragment) : OrderDetailsDelivery? {
    dto.onHomeDeliveryDetail?.let { detail ->
        mappingPurchaseHomeDelivery(detail.homeDeliveryDetailFragment)?.let { return it }
    }
    dto.onPickupDeliveryDetail?.let { detail ->
        return mappingPurchasePickUpDelivery(detail.pickupDeliveryDetailFragment)
    }
    dto.onSiteDeliveryInfo?.let { info ->
        return mappingPurchaseSiteDelivery(info.siteDeliveryInfoFragment)
    }
    return null
}
