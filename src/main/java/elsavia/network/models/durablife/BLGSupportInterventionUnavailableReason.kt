/*
 * Mirrors the query's unavailable-reason enum one to one.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.type.SupportInterventionUnavailableReason

enum class BLGSupportInterventionUnavailableReason {
    UNKNOWN__, EXCEPTIONAL_PRODUCT_CALLBACK_REQUIRED;

    companion object {
        /**
         * With no else branch, any constant added to the query enum breaks compilation here until
         * it is mapped.
         */
        fun from(dto: SupportInterventionUnavailableReason) = when (dto) {
            SupportInterventionUnavailableReason.EXCEPTIONAL_PRODUCT_CALLBACK_REQUIRED -> EXCEPTIONAL_PRODUCT_CALLBACK_REQUIRED
            SupportInterventionUnavailableReason.UNKNOWN__ -> UNKNOWN__
        }
    }
}
