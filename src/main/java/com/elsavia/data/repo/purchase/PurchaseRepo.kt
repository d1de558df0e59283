/*
 * Loads a user's purchases from backForFrontApi and rebuilds them into the older Purchase model
 * for paged screens. purchasesPage asks getPurchases for one page of orders, fetches every order's
 * details through getPurchase at the same time, and turns each order and its details into a
 * Purchase with olderPurchase before appending it to what was already loaded. The light-purchases
 * flag read from the realtime database config goes with every list request. olderPurchase groups
 * the details' products by delivery type, one DeliveryModality per type.
 */
package com.elsavia.data.repo.purchase

import com.elsavia.catalog.repo.purchase.PurchasesPage
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.RealtimeDBReadOnlyProperty
import com.elsavia.data.db.synced
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.sales.DeliveryAddress
import com.elsavia.data.models.bff.sales.DeliveryDestination
import com.elsavia.data.models.bff.sales.DeliveryMode
import com.elsavia.data.models.bff.sales.DeliveryModality
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.bff.sales.OrderDetails
import com.elsavia.data.models.bff.sales.OrderDetailsHomeDelivery
import com.elsavia.data.models.bff.sales.OrderList
import com.elsavia.data.models.bff.sales.OrderPackage
import com.elsavia.data.models.bff.sales.OrderState
import com.elsavia.data.models.bff.sales.OrderStatus
import com.elsavia.data.models.bff.sales.OrderType
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.bff.sales.PurchaseInvoice
import com.elsavia.data.models.bff.sales.PurchaseItem
import com.elsavia.data.models.bff.sales.PurchaseItemStatus
import com.elsavia.data.models.bff.sales.PurchaseProduct
import com.elsavia.data.models.catalog.ProductCondition
import com.elsavia.data.models.graphql.type.DeliveryTypeProduct
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.data.models.graphql.type.StatusType
import com.elsavia.data.network.bff.mappingProductConditionState
import com.elsavia.data.repo.BaseRepo
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class PurchaseRepo : BaseRepo() {

    /**
     * Config node holding the light-purchases switch; lightPurchasesEnabled reads its
     * light_purchases/android/enabled child.
     */
    private val _lightPurchasesRemoteConfig: DatabaseReference = RealtimeDB.conf("purchases").synced()

    /**
     * Each access goes through the RealtimeDBReadOnlyProperty delegate; getPurchases reads it once
     * per call and passes it on unchanged, null included.
     */
    val lightPurchasesEnabled: Boolean?
            by RealtimeDBReadOnlyProperty(
                Boolean::class.java,
                _lightPurchasesRemoteConfig
                        .child("light_purchases")
                        .child("android")
                        .child("enabled"),
                true
            )


    suspend fun getPurchases(
        status: FilterPurchaseStatus,
        yearFilter: String?,
        page: Int = 0,
    ): OrderList? {
        return backForFrontApi.getPurchases(
            status,
            yearFilter,
            page,
            lightPurchasesEnabled,
        )
    }

    /**
     * purchasesPage passes the order's own isParent and the list's status, so the details are
     * asked for the same way the list was.
     */
    suspend fun getPurchase(
        purchaseId: String,
        isParent: Boolean? = null,
        status: FilterPurchaseStatus? = null
    ): OrderDetails? {
        return backForFrontApi.getPurchase(
            purchaseId = purchaseId,
            isParent = isParent,
            status = status,
        )
    }

    // The older purchase screens' pages (pending orders, a year's history): each purchase of a
    // getPurchases page with its details (getPurchase) in the older Purchase form, added to the
    // purchases already loaded; another page may follow while one comes back non-empty.
    suspend fun fetchPendingOrders() = purchasesPage(FilterPurchaseStatus.PENDING, null, null)

    suspend fun fetchMorePendingOrders(list: PurchasesPage) = purchasesPage(FilterPurchaseStatus.PENDING, null, list)

    suspend fun fetchHistory(year: Int) = purchasesPage(FilterPurchaseStatus.COMPLETED, year, null)

    suspend fun getMorePurchases(year: Int, list: PurchasesPage) = purchasesPage(FilterPurchaseStatus.COMPLETED, year, list)

    private suspend fun purchasesPage(status: FilterPurchaseStatus, year: Int?, list: PurchasesPage?): PurchasesPage {
        // Pages are zero-based: a first call asks for page 0, and a PurchasesPage holding page 2
        // leads to a request for page 3.
        val page = list?.let { it.page + 1 } ?: 0
        // A null result and a null purchases field both become an empty order list.
        val orders = getPurchases(status, year?.toString(), page)?.purchases.orEmpty()
        // awaitAll returns the details in the orders' order; if any getPurchase call throws,
        // coroutineScope cancels the others and the exception leaves this function.
        val purchases = coroutineScope {
            orders.map { order ->
                async { getPurchase(order.id, order.isParent, status)?.let { olderPurchase(order, it) } }
            }.awaitAll().filterNotNull()
        }
        // The more-pages flag comes from the raw orders, so a page whose details are all null or
        // dateless still counts as non-empty; the stored page number is the one just requested.
        return PurchasesPage(list?.purchases.orEmpty() + purchases, page, orders.isNotEmpty())
    }

    /**
     * One modality a delivery type of its products (the home address as its destination); the
     * sequencer's steps are the breadcrumb, the summary's total the amounts; null without a date.
     */
    private fun olderPurchase(order: Order, details: OrderDetails): Purchase? {
        // Products of all sub-purchases in one flat list; withIndex below numbers them before
        // grouping, so each PurchaseItem id is the product's position here and is unique across
        // modalities.
        val products = details.purchases.flatMap { it.products }
        // Summary total, used for both amountDue and amountWithTaxes below, each 0.0 when missing.
        val total = details.summary?.totalAmount?.amount
        // Status falls back from the order's own status to the first product's (code -1 if it has
        // none) and then to OrderStatus(-1, ""); any order type but COMPLETED counts as pending;
        // origin prefers the origin text over the purchase type's raw value; deposit and delivery
        // fees are always 0.0 and currency defaults to Amount.CURRENCY_EURO.
        return Purchase(
            id = order.id,
            creationDate = (details.date ?: details.purchases.firstOrNull()?.date ?: return null).atStartOfDay(),
            isPending = order.type != OrderType.COMPLETED,
            breadcrumb = details.purchases.flatMap { it.sequencer }
                .map { OrderState(event = it.label, enabled = it.isCompleted || it.isInProgress) },
            orderStatus = order.status ?: products.firstOrNull()?.status
                ?.let { OrderStatus(it.code ?: -1, it.label, it.statusType) } ?: OrderStatus(-1, ""),
            origin = details.purchases.firstOrNull()?.purchaseOrigin?.let { it.origin ?: it.purchaseType.rawValue }.orEmpty(),
            nbOfProducts = products.sumOf { it.quantity },
            isMkp = details.purchases.any { it.mkpSaleId != null },
            mkpVendorId = products.firstNotNullOfOrNull { it.mkpSellerId },
            mkpVendorName = details.getSellerName(),
            deposit = 0.0,
            amountDue = total?.value ?: 0.0,
            amountWithTaxes = total?.value ?: 0.0,
            amountOfDeliveryFeesWithTaxes = 0.0,
            currency = total?.currency ?: Amount.CURRENCY_EURO,
            billingAddress = details.billingAddress,
            deliveryModalities = products.withIndex()
                .groupBy { it.value.deliveryDetail?.deliveryInfo?.deliveryType }
                .map { (type, lines) ->
                    val info = lines.firstNotNullOfOrNull { it.value.deliveryDetail?.deliveryInfo }
                    // info is the first deliveryInfo in the group; only a home-delivery provider
                    // gives an address and date, otherwise destination is null and the date comes
                    // from the first product in the group that has one.
                    val home = info?.provider as? OrderDetailsHomeDelivery
                    // Texts of the first promise found, joined with no separator; the mode gets an
                    // empty string when there is none, while promiseDeliveryLabel keeps the null.
                    val promise = lines.firstNotNullOfOrNull { it.value.deliveryDetail?.promise }
                        ?.promiseLabel?.joinToString("") { it.text }
                    // Groups keep the order in which each delivery type first appears; products
                    // without a type form their own group with an empty mode name and all three
                    // flags false. A modality is available only if every product status isSuccess,
                    // and gets a single package (order id, tracking URL, group quantity) only when
                    // a tracking URL exists.
                    DeliveryModality(
                        mode = DeliveryMode(type?.rawValue.orEmpty(), promise.orEmpty()),
                        isStoreWithdrawal = type == DeliveryTypeProduct.STORE,
                        isPickupPoint = type == DeliveryTypeProduct.PICKUP,
                        isDelivery = type == DeliveryTypeProduct.HOME,
                        isAvailable = lines.all { it.value.status.isSuccess() },
                        slot = null,
                        slotDeliveryDate = home?.deliveryDate ?: lines.firstNotNullOfOrNull { it.value.deliveryDate }?.toLocalDate(),
                        slotDeliveryTime = null,
                        contact = null,
                        destination = home?.address?.let {
                            // Only street, postal code and locality are carried over; the other
                            // two destination fields stay null.
                            DeliveryDestination(DeliveryAddress(it.streetAddress, it.postalCode, it.addressLocality), null, null)
                        },
                        packages = info?.urlTracking?.let { listOf(OrderPackage(order.id, it, lines.sumOf { l -> l.value.quantity }, home?.deliveryDate)) },
                        items = lines.map { (index, product) ->
                            PurchaseItem(
                                id = index,
                                product = PurchaseProduct(
                                    typology = null,
                                    materialType = null,
                                    reference = product.id.orEmpty(),
                                    commercialLabel = product.name,
                                    image = product.imgUrl,
                                    condition = product.productCondition?.let {
                                        // Each item takes the product amount as amountWithTaxes
                                        // (0.0 if absent) and zero for the other amounts; its
                                        // status code is -1 when missing, flagged as error for
                                        // ERROR and cancelled for CANCELLED.
                                        ProductCondition(it.id.toInt(), it.label, mappingProductConditionState(it.state), it.description)
                                    },
                                    notices = listOf(),
                                    display = null,
                                    displayableAsPDP = null,
                                    isEligibleSAV = null
                                ),
                                quantity = product.quantity,
                                status = PurchaseItemStatus(product.status.code ?: -1, product.status.label, true, product.status.statusType == StatusType.ERROR),
                                isCancelled = product.status.statusType == StatusType.CANCELLED,
                                warrantyEndDate = product.warrantyEndDate,
                                amountWithTaxes = product.amount?.value ?: 0.0,
                                amountWithoutTaxes = 0.0,
                                amountOfRecyclingTaxes = 0.0,
                                amountOfPrivateCopyingTaxes = 0.0,
                                packages = listOf(),
                                buyBack = null
                            )
                        },
                        promiseDeliveryLabel = promise
                    )
                },
            invoices = details.purchases.flatMap { it.invoices }.map { PurchaseInvoice(id = it.sequenceId, url = it.pdf) }
        )
    }
}
