/*
 * Sends Apollo GraphQL queries and mutations for marketplace sale incidents, chat threads, thread
 * subjects, assessments and review checks, as the implementation of IMarketPlaceRepository. Each
 * method runs its request inside executeApolloQuery and then uses mapCatching to turn the response
 * data into a domain model or a plain value. The only shared state is the injected ApolloClient.
 * The methods keep nothing between calls and need no particular call order.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.marketplace.BLGMarketPlaceChatDetails
import elsavia.network.models.marketplace.BLGMarketPlaceChatSubject
import elsavia.network.models.marketplace.BLGMarketPlaceChatThread
import elsavia.network.models.marketplace.BLGMarketplaceEvaluationForm
import elsavia.network.models.marketplace.BlgMarketPlaceIncidentReasons
import elsavia.network.repositories.interfaces.IMarketPlaceRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.CheckUserhasReviewedBySaleIdsQuery
import com.elsavia.apollo.queries.CloseMarketPlaceSaleIncidentMutation
import com.elsavia.apollo.queries.GetMarketplaceAssessmentsByOrderIdQuery
import com.elsavia.apollo.queries.GetThreadDetailsQuery
import com.elsavia.apollo.queries.GetThreadSubjectsQuery
import com.elsavia.apollo.queries.GetThreadsByIdQuery
import com.elsavia.apollo.queries.MarketPlaceSaleIncidentReasonsQuery
import com.elsavia.apollo.queries.OpenMarketPlaceSaleIncidentMutation

/**
 * The client is the only collaborator; every method uses it and none replaces it.
 */
class MarketPlaceRepository(
    private val apolloClient: ApolloClient
) : IMarketPlaceRepository {

    override suspend fun getMarketPlaceSaleIncidentReasons(
        mkpSaleId: String,
        mkpSaleLineId: String
    ): BLGResult<BlgMarketPlaceIncidentReasons> =
        executeApolloQuery {
            // Both ids are non-null Strings, so presentIfNotNull always sends them as present
            // values, and an empty string is sent too rather than omitted.
            apolloClient
                .query(
                    MarketPlaceSaleIncidentReasonsQuery(
                        mkpSaleId = Optional.presentIfNotNull(mkpSaleId),
                        mkpSaleLineId = Optional.presentIfNotNull(mkpSaleLineId)
                    )
                )
                .execute()
        }.mapCatching { response ->
            BlgMarketPlaceIncidentReasons.from(response)
        }

    /**
     * Unlike the incident-reasons query, this mutation takes the ids directly without Optional
     * wrapping. The Boolean comes straight from the openMarketplaceSaleIncident field, with no
     * further check here.
     */
    override suspend fun openMarketPlaceIncident(
        mkpSaleId: String, mkpSaleLineId: String, reasonCode: String
    ): BLGResult<Boolean> = executeApolloQuery {
        apolloClient
            .mutation(
                OpenMarketPlaceSaleIncidentMutation(
                    mkpSaleId = mkpSaleId,
                    mkpSaleLineId = mkpSaleLineId,
                    reasonCode = reasonCode
                )
            )
            .execute()
    }.mapCatching { response ->
        response.openMarketplaceSaleIncident
    }

    /**
     * Mirrors openMarketPlaceIncident with the close mutation, also taking a reasonCode, and
     * returns the closeMarketplaceSaleIncident field unchanged.
     */
    override suspend fun closeMarketPlaceIncident(
        mkpSaleId: String,
        mkpSaleLineId: String,
        reasonCode: String
    ): BLGResult<Boolean> =
        executeApolloQuery {
            apolloClient
                .mutation(
                    CloseMarketPlaceSaleIncidentMutation(
                        mkpSaleId = mkpSaleId,
                        mkpSaleLineId = mkpSaleLineId,
                        reasonCode = reasonCode
                    )
                )
                .execute()
        }.mapCatching { response ->
            response.closeMarketplaceSaleIncident
        }

    /**
     * Each thread is converted one by one, so the list keeps the server's order and size, and an
     * empty server list yields an empty list.
     */
    override suspend fun getThreadsById(merchantSaleId: String): BLGResult<List<BLGMarketPlaceChatThread>> =
        executeApolloQuery {
            apolloClient
                .query(GetThreadsByIdQuery(merchantSaleId = merchantSaleId))
                .execute()
        }.mapCatching { response ->
            response.getThreadsById.map { thread ->
                BLGMarketPlaceChatThread.from(thread)
            }
        }

    /**
     * The model is built only from the marketPlaceThreadDetailsFragment of getThreadDetails, so
     * fields outside that fragment never reach it.
     */
    override suspend fun getThreadDetails(merchantSaleId: String, threadId: String): BLGResult<BLGMarketPlaceChatDetails> =
        executeApolloQuery {
            apolloClient
                .query(GetThreadDetailsQuery(merchantSaleId = merchantSaleId, threadId = threadId))
                .execute()
        }.mapCatching { response ->
            BLGMarketPlaceChatDetails.from(response.getThreadDetails.marketPlaceThreadDetailsFragment)
        }


    /**
     * The status code is sent as given, and each subject is built from its own fragment in server
     * order.
     */
    override suspend fun getThreadSubjects(orderStatusCode: Int): BLGResult<List<BLGMarketPlaceChatSubject>> =
        executeApolloQuery {
            apolloClient
                .query(GetThreadSubjectsQuery(orderStatusCode = orderStatusCode))
                .execute()
        }.mapCatching { response ->
            response.getThreadSubjects.map { subject ->
                BLGMarketPlaceChatSubject.from(subject.marketPlaceThreadSubjectFragment)
            }
        }

    /**
     * A single evaluation form is built from the one getMarketplaceAssessmentsByOrderId object.
     */
    override suspend fun getMarketplaceAssessmentsByOrderId(saleId: String): BLGResult<BLGMarketplaceEvaluationForm> =
        executeApolloQuery {
            apolloClient
                .query(GetMarketplaceAssessmentsByOrderIdQuery(saleId = saleId))
                .execute()
        }.mapCatching { response ->
            BLGMarketplaceEvaluationForm.from(response.getMarketplaceAssessmentsByOrderId)
        }

    override suspend fun checkUserAlreadyReviewedProducts(
        saleIds: List<String>,
    ): BLGResult<Map<String, Boolean>> =
        executeApolloQuery {
            apolloClient.query(CheckUserhasReviewedBySaleIdsQuery(saleIds = saleIds)).execute()
        }.mapCatching { response ->
            response.checkUserhasReviewedBySaleIds.associate {
                // associate keeps the last pair for a repeated key, so [("A", false), ("A", true)]
                // gives {"A"=true}. Sale ids the server leaves out are absent from the map rather
                // than mapped to false.
                it.saleId to it.userHasReviewed
            }
        }

}
