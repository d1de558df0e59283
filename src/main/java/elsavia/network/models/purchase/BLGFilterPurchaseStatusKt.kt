/*
 * Converts the app filter into the query's FilterPurchaseStatus. JvmName fixes the class name that
 * Java callers use.
 */
@file:JvmName("BLGFilterPurchaseStatusKt")

package elsavia.network.models.purchase

import com.elsavia.apollo.queries.type.FilterPurchaseStatus

fun BLGFilterPurchaseStatus.toFilterPurchaseStatus(): FilterPurchaseStatus {
    return when (this) {
        BLGFilterPurchaseStatus.COMPLETED -> FilterPurchaseStatus.COMPLETED
        BLGFilterPurchaseStatus.PENDING -> FilterPurchaseStatus.PENDING
    }
}
