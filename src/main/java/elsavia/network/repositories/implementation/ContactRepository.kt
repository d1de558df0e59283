/*
 * Sends contact-related GraphQL operations: two mutations that submit user input and one query
 * that reads contact configuration. Each BLG input model is converted to its generated Apollo
 * input type before the call. The operation runs inside executeApolloQuery to produce a BLGResult,
 * and mapCatching extracts the needed field. Only the ApolloClient is held, so there is no
 * required call order.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.contact.BLGContactConfiguration
import elsavia.network.models.contact.BLGInputEmailDeliveryProblem
import elsavia.network.models.contact.BLGInputSubscribeProductRestockAlert
import elsavia.network.repositories.interfaces.IContactRepository
import com.apollographql.apollo.ApolloClient
import com.elsavia.apollo.queries.GetContactConfigurationQuery
import com.elsavia.apollo.queries.SendEmailReportDeliveryProblemMutation
import com.elsavia.apollo.queries.SubscribeProductRestockAlertMutation

internal class ContactRepository(
    private val apolloClient: ApolloClient
) : IContactRepository {

    /**
     * The Boolean in the sendEmailReportDeliveryProblem field is returned as the server sent it,
     * with no further interpretation here.
     */
    override suspend fun sendEmailReportDeliveryProblem(
        input: BLGInputEmailDeliveryProblem
    ): BLGResult<Boolean> =
        executeApolloQuery {
            apolloClient.mutation(
                SendEmailReportDeliveryProblemMutation(
                    input.toInputEmailDeliveryProblem()
                )
            ).execute()
        }.mapCatching { response ->
            response.sendEmailReportDeliveryProblem
        }

    /**
     * Unlike the two mutations, whose Boolean passes straight through, this response is converted
     * by BLGContactConfiguration.from.
     */
    override suspend fun getContactConfiguration(): BLGResult<BLGContactConfiguration> =
        executeApolloQuery {
            apolloClient.query(GetContactConfigurationQuery()).execute()
        }.mapCatching { response ->
            BLGContactConfiguration.from(response.getContactConfiguration)
        }

    override suspend fun subscribeProductRestockAlert(
        input: BLGInputSubscribeProductRestockAlert
    ): BLGResult<Boolean> =
        executeApolloQuery {
            apolloClient.mutation(
                SubscribeProductRestockAlertMutation(
                    input.toSubscribeProductRestockAlertInput()
                )
            ).execute()
        }.mapCatching { response ->
            response.subscribeProductRestockAlert
        }
}
