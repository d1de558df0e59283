package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Optional
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.BuyBackEstimation
import com.elsavia.data.models.graphql.DeleteBuyBackEstimationMutation
import com.elsavia.data.models.graphql.GetBuyBackEstimationQuery
import com.elsavia.data.models.graphql.GetPaymentInstallmentsSimulationsQuery
import com.elsavia.data.models.graphql.GetUserAddressQuery
import com.elsavia.data.models.graphql.GetUserAddressesQuery
import com.elsavia.data.models.graphql.GetUserInfoQuery
import com.elsavia.data.models.graphql.RemoveRenewalCardMutation
import com.elsavia.data.models.graphql.UpdateBuyBackEstimationMutation
import com.elsavia.data.models.graphql.type.InputAmount
import com.elsavia.data.models.graphql.type.InputEstimation
import com.elsavia.data.models.graphql.type.InputUpdateEstimation
import com.elsavia.data.models.product.payment.PaymentSimulationInstallment
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.models.user.rcu.mappingUserAddress
import com.elsavia.data.models.user.rcu.mappingUserInfo
import org.koin.core.component.KoinComponent

class BackForFrontApiImpl : BackForFrontApi, KoinComponent {

    /**
     * Comparing with true turns missing data or a null field into false.
     */
    override suspend fun removeRenewalCard(idJaltaLia: String, subscriptionType: String): Boolean =
        execute(RemoveRenewalCardMutation(idJaltaLia, subscriptionType)).data?.removeRenewalCard == true

    override suspend fun findInstallmentSimulation(
        offerId: String,
        amount: Amount,
        nbMonthsLeft: Int,
    ): PaymentSimulationInstallment? {
        // Both plans stay null when the response has no data or no simulations.
        var simulationTwoTimes: PaymentSimulationInstallment? = null
        var simulationThreeTimes: PaymentSimulationInstallment? = null
        execute(
            GetPaymentInstallmentsSimulationsQuery(
                offerId,
                InputAmount(amount.value, amount.currency.currencyCode),
            ),
        ).data?.getSimulationPaymentInstallments?.forEach {
            it.paymentInstallmentsSimulationFragment.run {
                // Only 2- and 3-payment plans are kept and other counts are dropped. If the list
                // holds the same count twice, the later entry wins.
                when (nbMonthlyPayment) {
                    2 -> simulationTwoTimes = mappingPaymentSimulation(this)
                    3 -> simulationThreeTimes = mappingPaymentSimulation(this)
                }
            }
        }
        // Any value other than 2, including 0 or 1, picks the three-payment plan. The result is
        // null when the server sent no plan with that count.
        return when (nbMonthsLeft) {
            2 -> simulationTwoTimes
            else -> simulationThreeTimes
        }
    }

    override suspend fun getBuyBackEstimation(
        estimationId: String,
        customerId: String,
    ): BuyBackEstimation? {
        // Both parameters are non-null Strings, so presentIfNotNull always yields Present here.
        val inputEstimation = InputEstimation(
            Optional.presentIfNotNull(estimationId),
            Optional.presentIfNotNull(customerId),
        )
        return execute(GetBuyBackEstimationQuery(inputEstimation))
            .data
            ?.getEstimation
            ?.estimationFragment
            ?.let { mappingBuyBackEstimation(it) }
    }

    override suspend fun updateBuyBackEstimation(
        estimationId: String,
        customerId: String,
    ): BuyBackEstimation? {
        val inputUpdateEstimation = InputUpdateEstimation(
            estimationId,
            Optional.presentIfNotNull(customerId),
        )
        return execute(UpdateBuyBackEstimationMutation(inputUpdateEstimation))
            .data
            ?.updateEstimation
            ?.estimationFragment
            ?.let { mappingBuyBackEstimation(it) }
    }

    /**
     * As with card removal, a missing result reads as false.
     */
    override suspend fun deleteBuyBackEstimation(estimationId: String): Boolean =
        execute(DeleteBuyBackEstimationMutation(estimationId)).data?.deleteEstimation == true

    /**
     * Null when the response has no data or no user info fragment.
     */
    override suspend fun getUserInfo(): UserAccountInfo? =
        execute(query = GetUserInfoQuery())
            .data?.getUserInfo?.userInfoFragment
            ?.let { mappingUserInfo(it) }

    /**
     * Missing data gives an empty list rather than null, so callers need no null check.
     */
    override suspend fun getUserAddresses(userType: String): List<UserAccountAddress> =
        execute(query = GetUserAddressesQuery(userType))
            .data?.getUserAddresses
            ?.map { mappingUserAddress(it.addressInfoFragment) }.orEmpty()

    override suspend fun getUserAddress(addressId: Int): UserAccountAddress? =
        execute(query = GetUserAddressQuery(addressId))
            .data?.getUserAddress?.addressInfoFragment
            ?.let { mappingUserAddress(it) }
}
