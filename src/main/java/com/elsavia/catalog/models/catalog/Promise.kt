/*
 * Describes which delivery modes an offer at a given price supports; a null email or home entry,
 * or an empty store list, marks that mode unavailable.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.bff.Amount
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Promise(
    val offerId: String,
    val offerPrice: Amount,
    val emailDelivery: EmailDeliveryPromise?,
    val homeDelivery: HomeDeliveryPromise?,
    val storeDeliveries: List<StoreDeliveryPromise>
) : Parcelable {
    companion object {
        /**
         * Builds a promise with no delivery option, so all three availability flags are false.
         */
        fun unavailable(offerId: String, offerPrice: Amount): Promise = Promise(
            offerId = offerId,
            offerPrice = offerPrice,
            emailDelivery = null,
            homeDelivery = null,
            storeDeliveries = emptyList()
        )
    }

    // Derived from the constructor values, so not written to the parcel
    @IgnoredOnParcel
    val availableForEmailDelivery: Boolean = emailDelivery != null
    @IgnoredOnParcel
    val availableForHomeDelivery: Boolean = homeDelivery != null
    /**
     * True when at least one store delivery entry exists.
     */
    @IgnoredOnParcel
    val availableForStoreDelivery: Boolean = storeDeliveries.isNotEmpty()
}
