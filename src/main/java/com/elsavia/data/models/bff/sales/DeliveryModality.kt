/*
 * Holds one delivery option of an order: its mode, the kind flags, the slot, the contact, the
 * destination, the packages, the items and a promise label. It travels between Android components
 * through a Parcel. writeToParcel and Creator.createFromParcel must keep the same field order, the
 * same presence flags and the same counts, so any change to one must be mirrored in the other. The
 * isReally* properties are not written to the parcel; the constructor computes them again when the
 * object is read back.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.threeten.bp.LocalDate

data class DeliveryModality(
    val mode: DeliveryMode,
    val isStoreWithdrawal: Boolean,
    val isPickupPoint: Boolean,
    val isDelivery: Boolean,
    val isAvailable: Boolean,
    val slot: String?,
    val slotDeliveryDate: LocalDate?,
    val slotDeliveryTime: String?,
    val contact: DeliveryContact?,
    val destination: DeliveryDestination?,
    val packages: List<OrderPackage>?,
    val items: List<PurchaseItem>,
    val promiseDeliveryLabel: String?
) : Parcelable {
    // A modality only really applies when the destination carries the matching target
    val isReallyStoreWithdrawal = isStoreWithdrawal && destination?.site != null
    /**
     * For example, isPickupPoint true with a null destination, or with a destination whose
     * pickupPoint is null, gives false.
     */
    val isReallyPickupPoint = isPickupPoint && destination?.pickupPoint != null
    val isReallyDelivery = isDelivery && destination?.address != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The mode is never null, so it is written first with no presence flag, and the Creator
        // must read it first.
        mode.writeToParcel(parcel, flags)
        // Each Boolean is written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isStoreWithdrawal) 1 else 0)
        parcel.writeInt(if (isPickupPoint) 1 else 0)
        parcel.writeInt(if (isDelivery) 1 else 0)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeString(slot)
        // A null date is allowed here, and the Creator's LocalDate? cast accepts it.
        parcel.writeSerializable(slotDeliveryDate)
        parcel.writeString(slotDeliveryTime)
        // Nullable values are preceded by a 0/1 presence flag
        if (contact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contact.writeToParcel(parcel, flags)
        }
        if (destination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destination.writeToParcel(parcel, flags)
        }
        // The flag keeps a null list apart from an empty one: null writes 0, while an empty list
        // writes 1 and then a size of 0.
        if (packages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packages.size)
            for (orderPackage in packages) {
                orderPackage.writeToParcel(parcel, flags)
            }
        }
        // Items are never null, so only the size and then each element are written, with no flag.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        // Written last, so it must also be read last.
        parcel.writeString(promiseDeliveryLabel)
    }

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeliveryModality> {
        override fun createFromParcel(parcel: Parcel): DeliveryModality {
            val mode = DeliveryMode.CREATOR.createFromParcel(parcel)
            val isStoreWithdrawal = parcel.readInt() != 0
            val isPickupPoint = parcel.readInt() != 0
            val isDelivery = parcel.readInt() != 0
            val isAvailable = parcel.readInt() != 0
            val slot = parcel.readString()
            val slotDeliveryDate = parcel.readSerializable() as LocalDate?
            val slotDeliveryTime = parcel.readString()
            // Reads the presence flag written before the contact: 0 gives null, and anything else
            // hands the following bytes to the contact's creator.
            val contact = if (parcel.readInt() == 0) null else DeliveryContact.CREATOR.createFromParcel(parcel)
            val destination = if (parcel.readInt() == 0) null else DeliveryDestination.CREATOR.createFromParcel(parcel)
            // Mirrors the writer: flag, then count, then exactly that many packages.
            val packages = if (parcel.readInt() != 0) {
                val packageCount = parcel.readInt()
                val packageList = ArrayList<OrderPackage>(packageCount)
                repeat(packageCount) {
                    packageList.add(OrderPackage.CREATOR.createFromParcel(parcel))
                }
                packageList
            } else {
                null
            }
            // There is no flag before the items, so the count is read straight after the packages.
            val itemCount = parcel.readInt()
            val items = ArrayList<PurchaseItem>(itemCount)
            repeat(itemCount) {
                items.add(PurchaseItem.CREATOR.createFromParcel(parcel))
            }
            val promiseDeliveryLabel = parcel.readString()
            return DeliveryModality(
                mode = mode,
                isStoreWithdrawal = isStoreWithdrawal,
                isPickupPoint = isPickupPoint,
                isDelivery = isDelivery,
                isAvailable = isAvailable,
                slot = slot,
                slotDeliveryDate = slotDeliveryDate,
                slotDeliveryTime = slotDeliveryTime,
                contact = contact,
                destination = destination,
                packages = packages,
                items = items,
                promiseDeliveryLabel = promiseDeliveryLabel
            )
        }

        override fun newArray(size: Int): Array<DeliveryModality?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryModality> = Creator()
    }
}
