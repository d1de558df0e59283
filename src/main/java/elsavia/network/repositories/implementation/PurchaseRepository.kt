/*
 * Wraps an ApolloClient so that GraphQL operations for purchase cancellation, returns, delivery
 * appointments and purchase details come back as BLGResult values. Each method builds one query or
 * mutation and runs it inside executeApolloQuery. It then uses mapCatching to turn the response
 * data into a domain model, or to pass a mutation's Boolean field straight through. The injected
 * client is the only shared state, and the methods need no particular call order.
 */
package elsavia.network.repositories.implementation

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.purchase.BLGDeliveryLvbAppointmentAvailabilities
import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import elsavia.network.models.purchase.BLGPurchaseCancellationInput
import elsavia.network.models.purchase.BLGPurchaseCancellationInput.Companion.toInput
import elsavia.network.models.purchase.BLGPurchaseCancellationReasons
import elsavia.network.models.purchase.BLGPurchaseDetailResponse
import elsavia.network.models.purchase.BLGPurchaseReturnInput
import elsavia.network.models.purchase.BLGPurchaseReturnInput.Companion.toInput
import elsavia.network.models.purchase.BLGPurchaseReturnReasons
import elsavia.network.models.purchase.toFilterPurchaseStatus
import elsavia.network.repositories.interfaces.IPurchaseRepository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.CancelPurchaseMutation
import com.elsavia.apollo.queries.DeliveryLvbAppointmentAvailabilitiesQuery
import com.elsavia.apollo.queries.GetPurchaseQuery
import com.elsavia.apollo.queries.PurchaseCancellationReasonsQuery
import com.elsavia.apollo.queries.PurchaseReturnReasonsQuery
import com.elsavia.apollo.queries.ReturnPurchaseMutation
import com.elsavia.apollo.queries.UpdateDeliveryLvbAppointmentMutation

class PurchaseRepository(
    private val apolloClient: ApolloClient
) : IPurchaseRepository {

    override suspend fun getPurchaseCancellationReasons():
            BLGResult<BLGPurchaseCancellationReasons> = executeApolloQuery {
        // A new query object is built on each call, and the conversion through
        // BLGPurchaseCancellationReasons.from happens in mapCatching, only after
        // executeApolloQuery has produced a response.
        apolloClient.query(PurchaseCancellationReasonsQuery()).execute()
    }.mapCatching { response ->
        BLGPurchaseCancellationReasons.from(response)
    }

    /**
     * The Boolean is the mutation's cancelPurchase field, returned unchanged.
     */
    override suspend fun cancelPurchase(input: BLGPurchaseCancellationInput): BLGResult<Boolean> =
            executeApolloQuery {
                // input.toInput() is the extension imported from the BLGPurchaseCancellationInput
                // companion, and it converts the domain input into the argument that
                // CancelPurchaseMutation's constructor takes.
                apolloClient.mutation(
                    CancelPurchaseMutation(
                        input.toInput()
                    )
                ).execute()
            }.mapCatching { response ->
                response.cancelPurchase
            }

    override suspend fun getPurchaseReturnReasons(): BLGResult<BLGPurchaseReturnReasons> =
            executeApolloQuery {
                apolloClient.query(PurchaseReturnReasonsQuery()).execute()
            }.mapCatching { response ->
                BLGPurchaseReturnReasons.from(response)
            }

    /**
     * The result is the mutation's returnPurchase field, returned unchanged.
     */
    override suspend fun returnPurchase(
        input: BLGPurchaseReturnInput
    ): BLGResult<Boolean> = executeApolloQuery {
        // Two toInput extensions are imported, and the receiver type picks the one from
        // BLGPurchaseReturnInput here.
        apolloClient.mutation(
            ReturnPurchaseMutation(
                input.toInput()
            )
        ).execute()
    }.mapCatching { response ->
        response.returnPurchase
    }

    override suspend fun getDeliveryLvbAppointmentAvailabilities(
        from: BLGOffsetDateTime, saleId: String
    ): BLGResult<BLGDeliveryLvbAppointmentAvailabilities> = executeApolloQuery {
        // The query takes saleId first and then from, the reverse of this method's parameter
        // order, so the arguments are passed positionally in the constructor's order.
        apolloClient.query(
            DeliveryLvbAppointmentAvailabilitiesQuery(
                saleId,
                from
            )
        ).execute()
    }.mapCatching { response ->
        BLGDeliveryLvbAppointmentAvailabilities.from(
            response.deliveryLvbAppointmentAvailabilities.deliveryLvbAppointmentAvailabilitiesFragment
        )
    }

    override suspend fun updateDeliveryLvbAppointment(
        saleId: String, slotId: String
    ): BLGResult<Boolean> = executeApolloQuery {
        // saleId and slotId are both String, so swapping them would still compile but would send
        // the wrong ids; the Boolean result is the mutation's updateDeliveryLvbAppointment field.
        apolloClient.mutation(
            UpdateDeliveryLvbAppointmentMutation(
                saleId,
                slotId
            )
        ).execute()
    }.mapCatching { response ->
        response.updateDeliveryLvbAppointment
    }

    override suspend fun getPurchase(
        id: String, isMother: Boolean?, status: BLGFilterPurchaseStatus?
    ): BLGResult<BLGPurchaseDetailResponse?> = executeApolloQuery {
        // Optional.presentIfNotNull turns a null isMother or status into an absent variable rather
        // than an explicit null, so getPurchase(id, null, null) sends only id.
        apolloClient.query(
            GetPurchaseQuery(
                id,
                Optional.presentIfNotNull(isMother),
                Optional.presentIfNotNull(status?.toFilterPurchaseStatus())
            )
        ).execute()
    }.mapCatching { response ->
        response.getPurchase?.purchaseDetailResponseFragment?.let {
            // When getPurchase or its fragment is missing, the result is a successful null rather
            // than a failure, which is why the declared result type is nullable.
            BLGPurchaseDetailResponse.from(it)
        }
    }
}
