/*
 * Models the rows of a purchase list or detail screen as a sealed hierarchy in which every row
 * carries its Purchase, plus the delivery modality, contact, product, packages or chat thread that
 * the row shows. Store-withdrawal and pickup-point rows work out their next opening slot once,
 * when the row is built, by passing their site's or point's per-day opening lookup to
 * findNextOpeningPeriods. That result therefore reflects the clock at the moment the row was
 * created. Mutable text fields such as title and label start null and are filled in after
 * construction.
 */
package com.elsavia.catalog.ui.account.purchases.items

import com.elsavia.data.models.bff.sales.DeliveryAddress
import com.elsavia.data.models.bff.sales.DeliveryContact
import com.elsavia.data.models.bff.sales.DeliveryModality
import com.elsavia.data.models.bff.sales.OrderPackage
import com.elsavia.data.models.bff.sales.PickupPoint
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.bff.sales.PurchaseItem
import com.elsavia.data.models.bff.sales.PurchaseSite
import com.elsavia.data.models.bff.sales.getOpeningPeriods
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.data.models.store.socle.OpeningPeriods
import com.elsavia.data.models.store.socle.isAlreadyClosed
import com.elsavia.data.models.store.socle.isNotYetOpen
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

sealed class PurchaseItems(
    val purchase: Purchase
) : PurchasesListItems() {
    class HeaderItem(
        purchase: Purchase,
        val detailed: Boolean = false
    ) :
        PurchaseItems(purchase)

    /**
     * deployed is a var, so the expanded or collapsed state can be flipped on the same instance
     * without rebuilding the row.
     */
    class BreadcrumbItem(purchase: Purchase, var deployed: Boolean = false) :
        PurchaseItems(purchase)

    class ModalityItem(purchase: Purchase, val modality: DeliveryModality) :
        PurchaseItems(purchase) {
        var label: CharSequence? = null
    }


    /**
     * Result of findNextOpeningPeriods: Today means open right now, LaterToday means today's first
     * period has not started yet, and AnotherDay also carries the date of the later day whose
     * periods apply.
     */
    sealed class NextOpeningPeriods(val opening: OpeningPeriods) {
        class Today(opening: OpeningPeriods) : NextOpeningPeriods(opening)
        class LaterToday(opening: OpeningPeriods) : NextOpeningPeriods(opening)
        class AnotherDay(opening: OpeningPeriods, val day: LocalDate) :
            NextOpeningPeriods(opening)
    }

    //TODO: mutualiser les champs avec PickupPointItem
    class StoreWithdrawalItem(
        purchase: Purchase,
        val modality: DeliveryModality,
        val store: PurchaseSite = modality.destination!!.site!!
    ) : PurchaseItems(purchase) {
        var title: CharSequence? = null
        /**
         * Computed once at construction and never refreshed; the default store argument
         * dereferences modality.destination.site with !!, so building the row without passing
         * store throws when either value is null.
         */
        val nextOpeningPeriods =
            findNextOpeningPeriods(store::getOpeningPeriods)
    }

    class WithdrawalMessageItem(
        purchase: Purchase,
        val modality: DeliveryModality,
        val contact: DeliveryContact
    ) :
        PurchaseItems(purchase) {
        var label: CharSequence? = null
        var phoneNumber: CharSequence? = null
    }

    class WithdrawalContactItem(
        purchase: Purchase,
        val modality: DeliveryModality,
        val contact: DeliveryContact,
        val name: String
    ) :
        PurchaseItems(purchase)

    //TODO: mutualiser les champs avec StoreWithdrawalItem
    class PickupPointItem(
        purchase: Purchase,
        val modality: DeliveryModality,
        val point: PickupPoint = modality.destination!!.pickupPoint!!
    ) : PurchaseItems(purchase) {
        /**
         * Same lookup as StoreWithdrawalItem but against the pickup point; the default point
         * likewise needs modality.destination.pickupPoint to be non-null.
         */
        val nextOpeningPeriods = findNextOpeningPeriods(point::getOpeningPeriods)
        var title: CharSequence? = null
    }

    class ProductItem(
        purchase: Purchase,
        val item: PurchaseItem,
        val detailed: Boolean = false
    ) : PurchaseItems(purchase)

    class OrderPackagesItem(
        purchase: Purchase,
        val packages: List<OrderPackage>
    ) : PurchaseItems(purchase)

    class DeliveryAddressItem(
        purchase: Purchase,
        val modality: DeliveryModality,
        val contact: DeliveryContact?,
        val address: DeliveryAddress
    ) : PurchaseItems(purchase)

    class PaymentInfosItem(purchase: Purchase) : PurchaseItems(purchase)
    class RefundInfosItem(purchase: Purchase) : PurchaseItems(purchase)

    class MkpChatLinkItem(
        purchase: Purchase,
        val thread: MkpChatThread?
    ) : PurchaseItems(purchase)

    class MkpRatingLinkItem(
        purchase: Purchase
    ) : PurchaseItems(purchase)

    class MkpRatingDoneItem(
        purchase: Purchase
    ) : PurchaseItems(purchase)

    // Today's periods if still open, otherwise the first of the next five days having periods
    fun findNextOpeningPeriods(getOpeningPeriods: (LocalDate) -> OpeningPeriods?): NextOpeningPeriods? {
        /**
         * Date and time of day both come from this single now() call, so the day looked up and the
         * time compared against its periods cannot fall on opposite sides of midnight.
         */
        val now = LocalDateTime.now()
        val today = now.toLocalDate()
        val nowHours = now.toLocalTime()

        getOpeningPeriods(today)
            ?.let {
                when {
                    // An empty or already finished day yields null, which skips the early return
                    // below and falls through to the following days; a null lookup for today falls
                    // through the same way.
                    it.periods.isEmpty() || it.periods.isAlreadyClosed(nowHours) -> null
                    it.periods.isNotYetOpen(nowHours) -> NextOpeningPeriods.LaterToday(it)
                    else -> NextOpeningPeriods.Today(it)
                }
            }
            ?.let { return it }

        /**
         * The loop always runs five iterations, but the null check keeps only the earliest match.
         * For example, with no periods tomorrow and some in two days, the result is AnotherDay for
         * today plus 2, and later days are never queried. If none of the five days has periods,
         * null is returned.
         */
        var lastPeriod: NextOpeningPeriods.AnotherDay? = null
        (1L..5L).forEach { i ->
            if (lastPeriod == null) {
                val nextDay = today.plusDays(i)
                getOpeningPeriods(nextDay)
                    ?.takeIf { it.periods.isNotEmpty() }
                    ?.let { lastPeriod = NextOpeningPeriods.AnotherDay(it, nextDay) }
            }
        }
        return lastPeriod
    }
}
