/*
 * Holds the delivery options an offer can be fulfilled with (email, home, store) and passes them
 * between Android components as a Parcelable. The availability flags are derived from the delivery
 * fields and feed isAvailableOnDeliveries, which isBuyable combines with the offer's buyability.
 * writeToParcel and Creator.createFromParcel must walk the fields in the same order: an int
 * presence flag comes before each nullable field, and an int count comes before each list.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount

data class Promise(
    val offerId: String,
    val offerPrice: Amount,
    val emailDelivery: EmailDeliveryPromise?,
    val homeDeliveries: List<HomeDeliveryPromise>?,
    val storeDeliveries: List<StoreDeliveryPromise>
) : Parcelable {

    /**
     * These three flags are computed once, when the object is built. Home delivery counts only
     * when the list is non-null and holds at least one entry.
     */
    val availableForEmailDelivery: Boolean = emailDelivery != null

    val availableForHomeDeliveries: Boolean = homeDeliveries.isNullOrEmpty().not()

    val availableForStoreDelivery: Boolean = storeDeliveries.isNotEmpty()

    /** The first home delivery (the one the older screens show). */
    val homeDelivery: HomeDeliveryPromise?
        get() = homeDeliveries?.firstOrNull()

    val isAvailableOnDeliveries: Boolean
        get() = availableForEmailDelivery || availableForHomeDeliveries || availableForStoreDelivery

    val isntAvailableOnDeliveries: Boolean
        get() = isAvailableOnDeliveries.not()

    /**
     * Reduces to web buyability plus either some delivery or a non-marketplace offer. A
     * web-buyable marketplace offer with no delivery is therefore not buyable.
     */
    fun isBuyable(offer: MerchantOffer): Boolean {
        return (offer.buyability.web && isAvailableOnDeliveries) ||
                (offer.buyability.web && isAvailableOnDeliveries.not() && offer.isMarketPlace.not())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(offerId)
        offerPrice.writeToParcel(this, flags)

        emailDelivery?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run { writeInt(0) }

        // Written as flag 1, then the count, then the items. A null list writes only flag 0, while
        // an empty list writes 1 then 0, so the reader restores each case distinctly.
        homeDeliveries?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, flags) }
        } ?: kotlin.run { writeInt(0) }

        writeInt(storeDeliveries.size)
        storeDeliveries.forEach { it.writeToParcel(this, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Promise> = Creator()

        /**
         * Builds a promise with no delivery of any kind, so every availability flag is false.
         */
        fun unavailable(offerId: String, offerPrice: Amount): Promise {
            return Promise(
                offerId, offerPrice, null, null, emptyList()
            )
        }
    }

    class Creator : Parcelable.Creator<Promise> {

        override fun createFromParcel(parcel: Parcel): Promise {
            return Promise(
                parcel.readString()!!,
                Amount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EmailDeliveryPromise.CREATOR.createFromParcel(parcel),
                parcel.run {
                    if (readInt() == 0) return@run null

                    val size = readInt()
                    return@run mutableListOf<HomeDeliveryPromise>()
                        .apply { for (i in 0 until size) add(HomeDeliveryPromise.CREATOR.createFromParcel(parcel)) }
                },
                parcel.run {
                    val size = readInt()
                    return@run mutableListOf<StoreDeliveryPromise>()
                        .apply { for (i in 0 until size) add(StoreDeliveryPromise.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<Promise?> {
            return arrayOfNulls(size)
        }
    }
}
