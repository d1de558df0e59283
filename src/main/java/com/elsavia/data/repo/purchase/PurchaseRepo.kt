package com.elsavia.data.repo.purchase

import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.RealtimeDBReadOnlyProperty
import com.elsavia.data.db.synced
import com.elsavia.data.models.bff.sales.OrderDetails
import com.elsavia.data.models.bff.sales.OrderList
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.data.repo.BaseRepo
import com.google.firebase.database.DatabaseReference

class PurchaseRepo : BaseRepo() {

    private val _lightPurchasesRemoteConfig: DatabaseReference = RealtimeDB.conf("purchases").synced()

    /**
     * Read from the "purchases" config at light_purchases/android/enabled. The type is nullable,
     * so callers can see null and must handle it.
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


    /**
     * page defaults to 0, so leaving it out asks for the first page. The light-purchases flag is
     * forwarded exactly as read, including null.
     */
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
     * isParent and status default to null and are forwarded unchanged.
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
}
