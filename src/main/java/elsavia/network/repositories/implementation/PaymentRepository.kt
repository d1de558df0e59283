/*
 * Wraps an ApolloClient to fetch installment simulations and saved payment cards and to delete a
 * card. Each call runs its request inside executeApolloQuery, then uses mapCatching to turn the
 * response data into BLG models or a plain value.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.payment.BLGPaymentCard
import elsavia.network.models.payment.BLGPaymentInstallmentSimulation
import elsavia.network.models.price.BLGAmount
import elsavia.network.repositories.interfaces.IPaymentRepository
import com.apollographql.apollo.ApolloClient
import com.elsavia.apollo.queries.GetCustomerPaymentCardsQuery
import com.elsavia.apollo.queries.GetPaymentInstallmentsSimulationsQuery
import com.elsavia.apollo.queries.RemoveCustomerPaymentCardMutation

class PaymentRepository(private val apolloClient: ApolloClient) : IPaymentRepository {
    /**
     * Builds one BLGPaymentInstallmentSimulation per returned item from its
     * paymentInstallmentsSimulationFragment, keeping the server's order.
     */
    override suspend fun getPaymentInstallmentSimulation(offerId: String, amount: BLGAmount) =
        executeApolloQuery {
            // The domain amount is converted with toInputAmount, because the query takes a GraphQL
            // input type rather than BLGAmount.
            apolloClient.query(GetPaymentInstallmentsSimulationsQuery(offerId, amount.toInputAmount())).execute()
        }.mapCatching { r ->
            r.getSimulationPaymentInstallments.map { BLGPaymentInstallmentSimulation.from(it.paymentInstallmentsSimulationFragment) }
        }


    /**
     * The query takes no arguments, and each card in the list is built from its
     * paymentCardFragment.
     */
    override suspend fun getCustomerPaymentCards() =
        executeApolloQuery {
            apolloClient
                .query(GetCustomerPaymentCardsQuery())
                .execute()
        }
            .mapCatching { r ->
                r.customerPaymentCards
                    .map { BLGPaymentCard.from(it.paymentCardFragment) }
            }

    /**
     * Unlike the queries above, the mutation's removeCustomerPaymentCard field is passed through
     * as-is, without mapping to a model.
     */
    override suspend fun removeCustomerPaymentCard(paymentCardId: String) =
        executeApolloQuery {
            apolloClient
                .mutation(RemoveCustomerPaymentCardMutation(paymentCardId))
                .execute()
        }
            .mapCatching { r ->
                r.removeCustomerPaymentCard
            }
}
