/*
 * Reads, updates and deletes buy-back estimations through an Apollo GraphQL client. Each method
 * builds its input, runs the request inside executeApolloQuery to get a BLGResult, then uses
 * mapCatching to turn the response into a BLGBuyBackEstimation or a Boolean flag.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.buyback.BLGBuyBackEstimation
import elsavia.network.repositories.interfaces.IBuyBackRepository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.DeleteBuyBackEstimationMutation
import com.elsavia.apollo.queries.GetBuyBackEstimationQuery
import com.elsavia.apollo.queries.UpdateBuyBackEstimationMutation
import com.elsavia.apollo.queries.type.InputEstimation
import com.elsavia.apollo.queries.type.InputUpdateEstimation

class BuyBackRepository(private val apolloClient: ApolloClient) : IBuyBackRepository {
    override suspend fun getBuyBackEstimation(
        estimationId: String?,
        customerId: String?,
    ): BLGResult<BLGBuyBackEstimation?> {
        // A null id becomes an absent optional field rather than an explicit null, so only the
        // supplied ids are sent.
        val estimation = InputEstimation(
            Optional.presentIfNotNull(estimationId),
            Optional.presentIfNotNull(customerId),
        )
        // A missing getEstimation passes null on to BLGBuyBackEstimation.from.
        return executeApolloQuery {
            apolloClient.query(GetBuyBackEstimationQuery(estimation)).execute()
        }
            .mapCatching { response -> BLGBuyBackEstimation.from(response.getEstimation?.estimationFragment) }
    }

    override suspend fun updateBuyBackEstimation(
        estimationId: String,
        customerId: String?,
    ): BLGResult<BLGBuyBackEstimation?> {
        // The estimation id is required here and passed as is; only customerId may be absent.
        val estimation = InputUpdateEstimation(
            estimationId,
            Optional.presentIfNotNull(customerId)
        )
        return executeApolloQuery {
            apolloClient.mutation(
                UpdateBuyBackEstimationMutation(estimation)
            ).execute()
        }
            .mapCatching { response -> BLGBuyBackEstimation.from(response.updateEstimation.estimationFragment) }
    }

    /**
     * The result carries the deleteEstimation Boolean exactly as the server returns it.
     */
    override suspend fun deleteBuyBackEstimation(estimationId: String): BLGResult<Boolean> {
        return executeApolloQuery {
            apolloClient.mutation(DeleteBuyBackEstimationMutation(estimationId)).execute()
        }
            .mapCatching { response -> response.deleteEstimation }
    }
}
