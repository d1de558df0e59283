/*
 * Classifies who sent a marketplace chat message, based on the sender type string from the server.
 */
package elsavia.network.models.marketplace

enum class BLGAuthor {
    CUSTOMER, VENDOR, ELSAVIA;

    companion object {
        /**
         * Any sender type not listed here, including an unknown one, falls back to CUSTOMER.
         */
        fun from(senderType: String): BLGAuthor {
            return when (senderType) {
                "OPERATOR_USER" -> ELSAVIA
                "SHOP_USER" -> VENDOR
                "CUSTOMER_USER" -> CUSTOMER
                else -> CUSTOMER
            }
        }
    }

}
