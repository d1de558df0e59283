/*
 * Declares marketplace seller chat, incident and review calls as suspend functions wrapped in
 * BLGResult. Chat threads are found through a merchantSaleId, and incidents through a pair of sale
 * id and sale line id.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.marketplace.BLGMarketPlaceChatDetails
import elsavia.network.models.marketplace.BLGMarketPlaceChatSubject
import elsavia.network.models.marketplace.BLGMarketPlaceChatThread
import elsavia.network.models.marketplace.BLGMarketplaceEvaluationForm
import elsavia.network.models.marketplace.BlgMarketPlaceIncidentReasons

interface IMarketPlaceRepository {
    /**
     * The available subjects are chosen by a numeric orderStatusCode, so the same call can return
     * different lists for different order states.
     */
    suspend fun getThreadSubjects(orderStatusCode: Int): BLGResult<List<BLGMarketPlaceChatSubject>>

    suspend fun getThreadsById(merchantSaleId: String): BLGResult<List<BLGMarketPlaceChatThread>>

    suspend fun getThreadDetails(merchantSaleId: String, threadId: String): BLGResult<BLGMarketPlaceChatDetails>

    suspend fun getMarketPlaceSaleIncidentReasons(
        mkpSaleId: String, mkpSaleLineId: String
    ): BLGResult<BlgMarketPlaceIncidentReasons>

    /**
     * Opening and closing an incident take the same three Strings, including reasonCode, and both
     * report only a Boolean.
     */
    suspend fun openMarketPlaceIncident(mkpSaleId: String, mkpSaleLineId: String, reasonCode: String): BLGResult<Boolean>

    suspend fun closeMarketPlaceIncident(mkpSaleId: String, mkpSaleLineId: String, reasonCode: String): BLGResult<Boolean>

    suspend fun getMarketplaceAssessmentsByOrderId(saleId: String): BLGResult<BLGMarketplaceEvaluationForm?>

    /**
     * Checks several sale ids in one call and returns a map with String keys and Boolean values,
     * or a successful null.
     */
    suspend fun checkUserAlreadyReviewedProducts(saleIds: List<String>): BLGResult<Map<String, Boolean>?>
}
