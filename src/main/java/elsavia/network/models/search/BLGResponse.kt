/*
 * Holds one client response to a review, copied from the generated
 * GenericReviewFragment.ClientResponse by from.
 */
package elsavia.network.models.search

import elsavia.network.adapters.BLGLocalDate

import com.elsavia.apollo.queries.fragment.GenericReviewFragment

data class BLGResponse(
        val name: String?,
        val department: String?,
        val date: BLGLocalDate?,
        val text: String
) {
    companion object {
        /**
         * Name, department and date stay nullable, but a missing response text becomes an empty
         * string, so text is never null.
         */
        fun from(response: GenericReviewFragment.ClientResponse): BLGResponse {
            return BLGResponse(
                response.name,
                response.department,
                response.date,
                response.response ?: ""
            )
        }
    }
}
