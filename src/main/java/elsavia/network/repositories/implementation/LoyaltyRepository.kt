/*
 * Implements ILoyaltyRepository on top of an ApolloClient. Each method runs one GraphQL query or
 * mutation inside executeApolloQuery, then uses mapCatching to turn the response data into a model
 * or Boolean wrapped in BLGResult. The methods share no state other than the injected client, so
 * they can be called in any order.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.account.BLGRenewalPaymentMethods
import elsavia.network.models.loyalty.BLGClubLoyalty
import elsavia.network.models.loyalty.BLGLoyaltyProgram
import elsavia.network.models.loyalty.BLGSuggestedSubscription
import elsavia.network.repositories.interfaces.ILoyaltyRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.CancelProgramLoyaltySubscriptionMutation
import com.elsavia.apollo.queries.FindProgramLoyaltyQuery
import com.elsavia.apollo.queries.GetRenewalPaymentMethodsQuery
import com.elsavia.apollo.queries.GetSuggestedSubscriptionsQuery
import com.elsavia.apollo.queries.RemoveRenewalCardMutation
import com.elsavia.apollo.queries.SubscribeProgramMutation
import com.elsavia.apollo.queries.type.InputSubscription

/**
 * Being internal, instances can only be built inside this module; other callers reach it through
 * ILoyaltyRepository.
 */
internal class LoyaltyRepository(private val apolloClient: ApolloClient) :
    ILoyaltyRepository {

    override suspend fun getSuggestedSubscriptions(): BLGResult<BLGSuggestedSubscription?> {
        return executeApolloQuery {
            apolloClient.query(GetSuggestedSubscriptionsQuery())
                .execute()
        }.mapCatching {
            // If the response has no getSuggestedSubscriptions value, from is skipped and the
            // result carries null rather than a mapped model.
            return@mapCatching it.getSuggestedSubscriptions?.let {
                BLGSuggestedSubscription.from(it)
            }
        }
    }

    override suspend fun findClubLoyalty(): BLGResult<BLGClubLoyalty?> {
        return executeApolloQuery {
            apolloClient.query(FindProgramLoyaltyQuery())
                .execute()
        }.mapCatching {
            // Both safe calls must succeed: if findProgramLoyalty or its
            // programLoyaltySubscriptionFragment is null, the result value is null and
            // BLGClubLoyalty.from is never called.
            return@mapCatching it.findProgramLoyalty?.programLoyaltySubscriptionFragment?.let {
                BLGClubLoyalty.from(it)
            }
        }
    }

    override suspend fun getRenewalPaymentMethods(): BLGResult<BLGRenewalPaymentMethods> {
        return executeApolloQuery {
            apolloClient.query(GetRenewalPaymentMethodsQuery())
                .execute()
        }.mapCatching {
            // Unlike the other queries, this passes the whole response data object to from instead
            // of picking one field, and the result type allows no null.
            return@mapCatching BLGRenewalPaymentMethods.from(it)
        }
    }

    override suspend fun subscribeProgram(program: BLGLoyaltyProgram): BLGResult<Boolean> {
        return executeApolloQuery {
            // presentIfNotNull makes a null toProgramLoyalty() result Optional.Absent, so
            // program is left out of the input rather than sent as null.
            apolloClient.mutation(
                SubscribeProgramMutation(
                    InputSubscription(program = Optional.presentIfNotNull(program.toProgramLoyalty()))
                )
            )
                .execute()
        }.mapCatching {
            // The mutation's Boolean field is returned unchanged as the success value.
            return@mapCatching it.subscribeProgram
        }
    }

    override suspend fun cancelLoyaltySubscription(subscriptionId: String): BLGResult<Boolean> {
        return executeApolloQuery {
            apolloClient.mutation(
                CancelProgramLoyaltySubscriptionMutation(
                    subscriptionId = subscriptionId
                )
            )
                .execute()
        }.mapCatching {
            // The Boolean from the cancel mutation becomes the result value as is; subscriptionId
            // is sent without any checks here.
            return@mapCatching it.cancelProgramLoyaltySubscription
        }
    }

    /**
     * Both arguments are passed unchanged as mutation variables.
     */
    override suspend fun removeRenewalCard(idJaltaLia: String, subscriptionType: String): BLGResult<Boolean> {
        return executeApolloQuery {
            apolloClient.mutation(
                RemoveRenewalCardMutation(
                    idJaltaLia = idJaltaLia,
                    subscriptionType = subscriptionType
                )
            )
                .execute()
        }.mapCatching {
            return@mapCatching it.removeRenewalCard
        }
    }
}
