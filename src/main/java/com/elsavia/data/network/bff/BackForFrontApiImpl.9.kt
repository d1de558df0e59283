package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Optional
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.PaymentMethod
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.graphql.CancelProgramLoyaltySubscriptionMutation
import com.elsavia.data.models.graphql.FindInStoreRecommendationsQuery
import com.elsavia.data.models.graphql.FindProgramLoyaltyQuery
import com.elsavia.data.models.graphql.GetAllInfinityContractsQuery
import com.elsavia.data.models.graphql.GetFavoriteSellerInformationsQuery
import com.elsavia.data.models.graphql.GetRenewalPaymentMethodsQuery
import com.elsavia.data.models.graphql.RequestCallFromFavoriteSellerMutation
import com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment
import com.elsavia.data.models.graphql.type.InputRequestCallFavoriteSeller
import com.elsavia.data.models.graphql.type.RecommendationInput
import com.elsavia.data.models.loyalty.InsuranceAllContracts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.threeten.bp.LocalDateTime

// Suspend calls that fetch recommendations, favorite seller data, loyalty programs, insurance
// contracts and renewal payment methods, and map the responses to app models.
class BackForFrontApiImpl : BackForFrontApi, KoinComponent {

    override suspend fun findInStoreRecommendations(
        postalCode: String?,
        productId: String?,
        siteId: String?,
        widgetIds: List<String>?
    ): List<MerchInStoreProductRecommendationFragment>? {
        // Null arguments are sent as absent fields rather than explicit nulls, so the server sees
        // only the filters given. An absent body or field gives null, not an empty list.
        return execute(
            FindInStoreRecommendationsQuery(
                RecommendationInput(
                    products = Optional.presentIfNotNull(productId),
                    postalCode = Optional.presentIfNotNull(postalCode),
                    site = Optional.presentIfNotNull(siteId),
                    widgetIds = widgetIds,
                )
            )
        ).data?.findRecommendations?.map { it.merchInStoreProductRecommendationFragment }
    }

    /**
     * Null when the body, seller or employee fragment is absent.
     */
    override suspend fun getFavoriteSellerInformations(employeeId: String): Employee? {
        return execute(
            GetFavoriteSellerInformationsQuery(employeeId)
        ).data?.getFavoriteSeller?.employeeFragment?.mappingEmployee()
    }

    override suspend fun requestCallFromFavoriteSeller(
        callDate: LocalDateTime,
        employeeId: String,
        firstName: String?,
        lastName: String?,
        phoneNumber: String
    ): Boolean {
        // A null response body and a null or false field both give false, so callers cannot tell a
        // failed request from a refused one.
        return execute(
            RequestCallFromFavoriteSellerMutation(
                seller = InputRequestCallFavoriteSeller(
                    firstName = Optional.presentIfNotNull(firstName),
                    lastName = Optional.presentIfNotNull(lastName),
                    phoneNumber = phoneNumber,
                    employeeId = employeeId,
                    callDate = callDate
                )
            )
        ).data?.requestCallFromFavoriteSeller == true
    }

    /**
     * Unlike the other calls, this one switches to Dispatchers.Default before executing the query
     * and mapping the result.
     */
    override suspend fun findProgramLoyalty(): ClubLoyalty? = withContext(Dispatchers.Default) {
        execute(FindProgramLoyaltyQuery())
            .data?.findProgramLoyalty?.programLoyaltySubscriptionFragment?.mappingClubLoyalty()
    }

    /**
     * Null when the body or the contracts field is absent.
     */
    override suspend fun getAllInfinityContracts(): InsuranceAllContracts? {
        return execute(
            GetAllInfinityContractsQuery()
        ).data?.getInsuranceContracts?.let { contracts ->
            contracts.insuranceContractsFragment.mappingInsuranceAllContracts()
        }
    }

    /**
     * Like the call request, a missing body or field is reported as false rather than as an error.
     */
    override suspend fun cancelLoyaltySubscription(subscriptionId: String): Boolean {
        return execute(
            CancelProgramLoyaltySubscriptionMutation(
                subscriptionId = subscriptionId
            )
        ).data?.cancelProgramLoyaltySubscription == true
    }

    override suspend fun getRenewalPaymentMethods(): List<PaymentMethod>? {
        return execute(GetRenewalPaymentMethodsQuery())
            .data?.getRenewalPaymentMethods?.mapNotNull {
                it.mappinPaymentMethod()
            }
    }
}
