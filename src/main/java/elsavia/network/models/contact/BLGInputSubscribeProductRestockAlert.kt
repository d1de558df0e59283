/*
 * Holds the offer id and email of a restock alert subscription and copies both, in order, into the
 * generated GraphQL input.
 */
package elsavia.network.models.contact

import com.elsavia.apollo.queries.type.SubscribeProductRestockAlertInput

data class BLGInputSubscribeProductRestockAlert(
    val offerId: String,
    val email: String
){
    fun toSubscribeProductRestockAlertInput() =
        SubscribeProductRestockAlertInput(
            offerId,
            email
        )
}
