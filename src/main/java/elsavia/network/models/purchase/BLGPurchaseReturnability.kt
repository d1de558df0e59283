/*
 * Mirrors the generated purchase returnability enum one-to-one, so app code works with its own
 * type instead of the generated one.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.type.PurchaseReturnability

enum class BLGPurchaseReturnability {
    ELIGIBLE_VIA_CONTACT,
    ELIGIBLE_VIA_WEB,
    INELIGIBLE,
    UNKNOWN__;

    companion object {
        fun from(dto: PurchaseReturnability): BLGPurchaseReturnability =
            when (dto) {
                PurchaseReturnability.ELIGIBLE_VIA_CONTACT -> ELIGIBLE_VIA_CONTACT
                PurchaseReturnability.ELIGIBLE_VIA_WEB -> ELIGIBLE_VIA_WEB
                PurchaseReturnability.INELIGIBLE -> INELIGIBLE
                PurchaseReturnability.UNKNOWN__ -> UNKNOWN__
            }
    }
}
