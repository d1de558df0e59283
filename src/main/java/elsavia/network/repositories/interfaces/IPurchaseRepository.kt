/*
 * Declares suspending operations for one purchase: fetching its detail, cancelling or returning
 * it, listing the reasons offered for each, and reading and changing its delivery appointment.
 * Every outcome comes wrapped in BLGResult.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.errors.BLGResult
import elsavia.network.models.purchase.BLGDeliveryLvbAppointmentAvailabilities
import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import elsavia.network.models.purchase.BLGPurchaseCancellationInput
import elsavia.network.models.purchase.BLGPurchaseCancellationReasons
import elsavia.network.models.purchase.BLGPurchaseDetailResponse
import elsavia.network.models.purchase.BLGPurchaseReturnInput
import elsavia.network.models.purchase.BLGPurchaseReturnReasons

interface IPurchaseRepository {

    /**
     * isMother and status are nullable filters, and a successful result may still carry a null
     * detail.
     */
    suspend fun getPurchase(
        id: String,
        isMother: Boolean?,
        status: BLGFilterPurchaseStatus?
    ): BLGResult<BLGPurchaseDetailResponse?>

    suspend fun cancelPurchase(input: BLGPurchaseCancellationInput): BLGResult<Boolean>

    suspend fun getPurchaseCancellationReasons(): BLGResult<BLGPurchaseCancellationReasons>

    suspend fun returnPurchase(input: BLGPurchaseReturnInput): BLGResult<Boolean>

    suspend fun getPurchaseReturnReasons(): BLGResult<BLGPurchaseReturnReasons>

    /**
     * Looks up availabilities for a sale, starting from the given offset date-time.
     */
    suspend fun getDeliveryLvbAppointmentAvailabilities(
        from: BLGOffsetDateTime,
        saleId: String,
    ): BLGResult<BLGDeliveryLvbAppointmentAvailabilities>

    suspend fun updateDeliveryLvbAppointment(
        saleId: String,
        slotId: String
    ) : BLGResult<Boolean>
}
