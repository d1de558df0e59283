/*
 * Mirrors the generated PurchaseOriginType with one matching constant per value. The from function
 * converts between them.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.type.PurchaseOriginType

enum class BLGPurchaseOriginType {
    MKP,
    ONLINE,
    STORE,
    UNKNOWN__;

    companion object {
        fun from(dto: PurchaseOriginType): BLGPurchaseOriginType {
            // This when has no else branch, so it compiles only while it covers every
            // PurchaseOriginType constant. A new constant there needs a case here.
            return when (dto) {
                PurchaseOriginType.MKP -> MKP
                PurchaseOriginType.ONLINE -> ONLINE
                PurchaseOriginType.STORE -> STORE
                PurchaseOriginType.UNKNOWN__ -> UNKNOWN__
            }
        }
    }
}
