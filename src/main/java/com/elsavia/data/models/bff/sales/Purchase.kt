/*
 * Holds one sales order with its amounts, currency, delivery modalities and invoices, and derives
 * summary flags from those modalities when the object is built. It crosses Android component
 * boundaries as a Parcelable: writeToParcel writes the fields in a fixed order, and the nested
 * Creator reads them back in exactly that order, so both sides must change together. The derived
 * flags are never written; the constructor recomputes them on read. Top-level extensions turn the
 * hours of a purchase site or pickup point into opening periods for one date.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import java.util.Currency
import org.threeten.bp.LocalDateTime
import com.elsavia.data.models.store.socle.OpeningPeriods
import com.elsavia.data.models.store.socle.getOpeningPeriods
import org.threeten.bp.LocalDate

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
    val hasUserAssessed: Boolean? = null,
    val isLight: Boolean = false
) : Parcelable {

    /**
     * Properties declared in the class body are computed once at construction and are left out of
     * equals, hashCode and toString. An order with no modalities counts as available.
     */
    val isAvailable: Boolean = deliveryModalities.isEmpty() || deliveryModalities.all {
        it.isAvailable
    }
    /**
     * all returns true on an empty list. With no modalities, isStoreWithdrawal, isDelivery and
     * isPickupPoint are all true at once. With modalities [withdrawal, delivery], all three are
     * false.
     */
    val isStoreWithdrawal: Boolean = deliveryModalities.all {
        it.isReallyStoreWithdrawal
    }
    val isDelivery: Boolean = deliveryModalities.all {
        it.isReallyDelivery
    }
    val isPickupPoint: Boolean = deliveryModalities.all {
        it.isReallyPickupPoint
    }
    /**
     * Unlike isStoreWithdrawal, one matching modality is enough here, and it reads
     * isStoreWithdrawal rather than isReallyStoreWithdrawal.
     */
    val hasStoreWithdrawal: Boolean = deliveryModalities.any { it.isStoreWithdrawal }
    val hasCancellation: Boolean = deliveryModalities.any { it.items.any { item -> item.isCancelled } }
    /**
     * True only when every item of every modality is cancelled. A modality without items, or an
     * empty modality list, also yields true.
     */
    val isCancelled: Boolean = deliveryModalities.all { it.items.all { item -> item.isCancelled } }

    override fun describeContents(): Int = 0

    /**
     * Each nullable value is preceded by a presence int (0 absent, 1 present), and each list by
     * its size, which is the layout createFromParcel expects. For example, a false hasUserAssessed
     * writes 1 then 0, while null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(creationDate)
        dest.writeInt(if (isPending) 1 else 0)
        dest.writeInt(breadcrumb.size)
        breadcrumb.forEach { it.writeToParcel(dest, flags) }
        orderStatus.writeToParcel(dest, flags)
        dest.writeString(origin)
        dest.writeInt(nbOfProducts)
        dest.writeInt(if (isMkp) 1 else 0)
        if (mkpVendorId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(mkpVendorId)
        }
        // writeString accepts null, so mkpVendorName needs no presence flag.
        dest.writeString(mkpVendorName)
        dest.writeDouble(deposit)
        dest.writeDouble(amountDue)
        dest.writeDouble(amountWithTaxes)
        dest.writeDouble(amountOfDeliveryFeesWithTaxes)
        dest.writeSerializable(currency)
        if (billingAddress == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            billingAddress.writeToParcel(dest, flags)
        }
        dest.writeInt(deliveryModalities.size)
        deliveryModalities.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(invoices.size)
        invoices.forEach { it.writeToParcel(dest, flags) }
        if (hasUserAssessed == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (hasUserAssessed) 1 else 0)
        }
        dest.writeInt(if (isLight) 1 else 0)
    }

    class Creator : Parcelable.Creator<Purchase> {
        /**
         * Reads in the same order as writeToParcel. A null id or origin throws at the !!, and the
         * casts fail if the serialized objects have another type.
         */
        override fun createFromParcel(parcel: Parcel) = Purchase(
            id = parcel.readString()!!,
            creationDate = parcel.readSerializable() as LocalDateTime,
            isPending = parcel.readInt() != 0,
            breadcrumb = parcel.readInt().let { size ->
                ArrayList<OrderState>(size).apply {
                    repeat(size) { add(OrderState.CREATOR.createFromParcel(parcel)) }
                }
            },
            orderStatus = OrderStatus.CREATOR.createFromParcel(parcel),
            origin = parcel.readString()!!,
            nbOfProducts = parcel.readInt(),
            isMkp = parcel.readInt() != 0,
            mkpVendorId = if (parcel.readInt() == 0) null else parcel.readInt(),
            mkpVendorName = parcel.readString(),
            deposit = parcel.readDouble(),
            amountDue = parcel.readDouble(),
            amountWithTaxes = parcel.readDouble(),
            amountOfDeliveryFeesWithTaxes = parcel.readDouble(),
            currency = parcel.readSerializable() as Currency,
            billingAddress = if (parcel.readInt() == 0) null else BillingAddress.CREATOR.createFromParcel(
                parcel
            ),
            deliveryModalities = parcel.readInt().let { size ->
                ArrayList<DeliveryModality>(size).apply {
                    repeat(size) { add(DeliveryModality.CREATOR.createFromParcel(parcel)) }
                }
            },
            invoices = parcel.readInt().let { size ->
                ArrayList<PurchaseInvoice>(size).apply {
                    repeat(size) { add(PurchaseInvoice.CREATOR.createFromParcel(parcel)) }
                }
            },
            hasUserAssessed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            isLight = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Purchase> = Creator()
    }
}

/**
 * Resolves to the imported three-argument getOpeningPeriods, which combines regular and special
 * hours for the given date.
 */
fun PurchaseSite.getOpeningPeriods(date: LocalDate): OpeningPeriods = getOpeningPeriods(openingHours, specialOpeningHours, date)
fun PurchaseSite.getDriveOpeningPeriods(date: LocalDate): OpeningPeriods = getOpeningPeriods(driveOpeningHours, driveSpecialOpeningHours, date)
/**
 * Pickup points pass no special hours. A null openingHours gives null rather than empty periods.
 */
fun PickupPoint.getOpeningPeriods(date: LocalDate): OpeningPeriods? = openingHours?.let { getOpeningPeriods(it, null, date) }
