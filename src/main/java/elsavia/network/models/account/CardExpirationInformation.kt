/*
 * Holds a card's expiry month, year and expired flag, copied from the expiry fragment, and derives
 * a display date from them.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.ExpiryCardInformationFragment

data class CardExpirationInformation(
    val month: String?,
    val year: String?,
    val isExpired: Boolean?,
) {
    /**
     * Joins the parts only when both exist, so "04" and "27" give "04/27"; if either is null the
     * date is null.
     */
    val expirationDate: String? get() = if(month != null && year != null) "$month/$year" else null

    companion object {
        /**
         * A null fragment gives null rather than an object with all-null fields.
         */
        fun from(dto: ExpiryCardInformationFragment?): CardExpirationInformation? =
            dto?.let {
                CardExpirationInformation(
                    month = it.month,
                    year = it.year,
                    isExpired = it.isExpired
            )
        }
    }
}
