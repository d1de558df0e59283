/*
 * Declares buy-back estimation read, update and delete as suspend calls. Only the read accepts a
 * null estimationId, while update and delete require one.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.buyback.BLGBuyBackEstimation

interface IBuyBackRepository {
    suspend fun getBuyBackEstimation(
        estimationId: String?,
        customerId: String?,
    ): BLGResult<BLGBuyBackEstimation?>

    suspend fun updateBuyBackEstimation(
        estimationId: String,
        customerId: String?,
    ): BLGResult<BLGBuyBackEstimation?>

    suspend fun deleteBuyBackEstimation(
        estimationId: String,
    ): BLGResult<Boolean>
}
