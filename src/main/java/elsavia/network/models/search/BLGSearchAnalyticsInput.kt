/*
 * Collects the search analytics details and converts them to the generated SearchAnalyticsInput
 * sent with a search.
 */
package elsavia.network.models.search

import elsavia.network.models.loyalty.BLGLoyaltyProgram

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.SearchAnalyticsInput

data class BLGSearchAnalyticsInput(
        val filtersChanged: Boolean,
        val trigger: BLGSearchAnalyticsTrigger,
        val userToken: String,
        val userLoyaltyProgram: BLGLoyaltyProgram?,
        val isUserOptIn: Boolean
) {

    /**
     * Arguments are passed positionally in the generated constructor's order. A null loyalty
     * program is sent as absent, while opt-in is always present because the Boolean is never null.
     */
    fun toInput(): SearchAnalyticsInput {
        return SearchAnalyticsInput(
                userToken,
                Optional.presentIfNotNull(userLoyaltyProgram?.toProgramLoyalty()),
                Optional.presentIfNotNull(isUserOptIn),
                trigger.toInput(),
                filtersChanged
        )
    }
}
