/*
 * Declares suspend calls to list and remove the customer's stored payment cards and to simulate
 * installment plans for an offer.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.payment.BLGPaymentCard
import elsavia.network.models.payment.BLGPaymentInstallmentSimulation
import elsavia.network.models.price.BLGAmount

interface IPaymentRepository {
    suspend fun getCustomerPaymentCards(): BLGResult<List<BLGPaymentCard>>

    suspend fun removeCustomerPaymentCard(paymentCardId: String): BLGResult<Boolean>

    /**
     * The simulation takes an offer id and a BLGAmount, and it can return several plans as a list.
     */
    suspend fun getPaymentInstallmentSimulation(
        offerId: String,
        amount: BLGAmount
    ): BLGResult<List<BLGPaymentInstallmentSimulation>>
}
