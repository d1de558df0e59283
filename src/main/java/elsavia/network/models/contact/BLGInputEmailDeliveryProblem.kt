/*
 * Collects the fields of a delivery-problem email and converts them into the generated GraphQL
 * input, with photos as the only optional field.
 */
package elsavia.network.models.contact

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputEmailDeliveryProblem

data class BLGInputEmailDeliveryProblem(
    val lastName: String,
    val firstName: String,
    val email: String,
    val deliveryAddress: String,
    val phoneNumber: String,
    val orderId: String,
    val invoiceUrls: List<String>,
    val photos: List<String>?,
    val messageContent: String
) {
    /**
     * Arguments are positional and must follow the generated constructor's parameter order; a null
     * photos list becomes an absent Optional, so the field is omitted rather than sent as null.
     */
    fun toInputEmailDeliveryProblem() =
        InputEmailDeliveryProblem(
            lastName,
            firstName,
            email,
            deliveryAddress,
            phoneNumber,
            orderId,
            invoiceUrls,
            Optional.presentIfNotNull(photos),
            messageContent
        )
}
