/*
 * Fetches out-of-store delivery promises and store pickup availability over GraphQL through the
 * injected ApolloClient, then turns the responses into BLG domain models. Each method converts its
 * input into query arguments and runs the query inside executeApolloQuery. It then maps the
 * returned query data with mapCatching. The two methods share only the client and need no call
 * order.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.inputs.promise.BLGOutOfStorePromisesInput
import elsavia.network.models.inputs.promise.BLGStorePickUpPromisesInput
import elsavia.network.models.promises.BLGOutOfStorePromises
import elsavia.network.models.promises.store.BLGPromiseStoreAvailability
import elsavia.network.repositories.interfaces.IPromisesRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.GetOutOfStoreDeliveryPromisesQuery
import com.elsavia.apollo.queries.PromiseStoreAvailabilityOptionsQuery

/**
 * The client is the only state held, so separate calls share nothing else here.
 */
class PromisesRepository(
    private val apolloClient: ApolloClient
): IPromisesRepository {


    /**
     * [getOutOfStorePromises]
     * @param input - BLGOutOfStorePromisesInput
     * @return BLGResult<BLGOutOfStorePromises>
     *      [BLGOutOfStorePromises]: Out of store promises, empty when the response has none.
     *      [BLGResult]: Source: [executeApolloQuery]
     */
    override suspend fun getOutOfStorePromises(
        input: BLGOutOfStorePromisesInput
    ): BLGResult<BLGOutOfStorePromises> =
        executeApolloQuery {
            // Optional.present sends the converted params as an explicitly supplied variable. If
            // getOutOfStorePromises is absent in the data, the result is an object with two empty
            // lists and a null third field.
            apolloClient
                .query(
                    GetOutOfStoreDeliveryPromisesQuery(
                        params = Optional.present(input.toGetOutOfStorePromisesParams())
                    )
                )
                .execute()
        }.mapCatching { queryData ->
            queryData.getOutOfStorePromises?.let { listOfOutOfStorePromises ->
                BLGOutOfStorePromises.from(listOfOutOfStorePromises)
            } ?: BLGOutOfStorePromises(ArrayList(), ArrayList(), null)
        }


    /**
     * [getStorePickUpPromises]
     *
     * @param input - BLGStorePickUpPromisesInput
     * @return BLGResult<List<BLGPromiseStoreAvailability>>
     *      [BLGPromiseStoreAvailability]: Contains data about the store availability for a pickup store.
     *      [BLGResult]: Source: [executeApolloQuery]
     */
    override suspend fun getStorePickUpPromises(
        input: BLGStorePickUpPromisesInput
    ): BLGResult<List<BLGPromiseStoreAvailability>> =
        executeApolloQuery {
            // One conversion of the input supplies all three query arguments: location, offer and
            // user.
            val apiParams = input.toGetStorePromisesParams()
            apolloClient
                .query(
                    PromiseStoreAvailabilityOptionsQuery(
                        location = apiParams.promiseStorePickupLocationInput,
                        offer = apiParams.promiseOfferInput,
                        user = apiParams.promiseUserInput
                    )
                )
                .execute()
        }.mapCatching { queryData ->
            queryData.promiseStoreAvailabilityOptions.storeAvailabilities.map {
                // Only each entry's store availability fragment is read. The list keeps the
                // response order, so three availabilities in the response give three models in the
                // same order.
                BLGPromiseStoreAvailability.from(it.promiseStoreAvailabilityFragment)
            }
        }
}
