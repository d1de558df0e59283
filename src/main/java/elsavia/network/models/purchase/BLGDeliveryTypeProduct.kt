/*
 * Mirrors the generated delivery-type enum, including its UNKNOWN__ fallback, so the models never
 * expose the query type.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.type.DeliveryTypeProduct

enum class BLGDeliveryTypeProduct {
    HOME, // Livraison à domicile
    MAIL,
    PICKUP, // Livraison en point relais
    STORE, // Livraison en magasin
    UNKNOWN__,
    ;

    companion object {
        fun from(dto: DeliveryTypeProduct): BLGDeliveryTypeProduct {
            // The mapping is exhaustive with one branch per constant, and UNKNOWN__ maps to
            // UNKNOWN__ rather than failing.
            return when (dto) {
                DeliveryTypeProduct.HOME -> HOME
                DeliveryTypeProduct.MAIL -> MAIL
                DeliveryTypeProduct.PICKUP -> PICKUP
                DeliveryTypeProduct.STORE -> STORE
                DeliveryTypeProduct.UNKNOWN__ -> UNKNOWN__
            }
        }
    }
}
