/*
 * Turns the SDK's support cases into intervention models, fetching open-case ids alongside the
 * full list so a case missing from that set is marked closed. The list held through cache is
 * separate, and loadInterventions neither reads nor writes it.
 */
package com.elsavia.data.repo.aftersales

import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.data.models.bff.AfterSalesIntervention
import com.elsavia.data.models.bff.InterventionStatus
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.cache.UserMemCacheProperty
import elsavia.core.BLGMobileSDK
import elsavia.network.adapters.BLGLocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class AfterSalesRepo: BaseRepo() {

    var interventionsCache: List<AfterSalesIntervention>? by UserMemCacheProperty(180)

    private val kmm: BLGMobileSDK by inject()

    fun cache(interventions: List<AfterSalesIntervention>){
        // toMutableList stores a copy, so later edits to the caller's list do not reach the cache.
        interventionsCache = interventions.toMutableList()
    }

    /**
     * The older screens' interventions: the customer's support cases, the device as the product,
     * their status as the one status; a case that the opened cases leave out is closed.
     */
    suspend fun loadInterventions(): List<AftersalesIntervention> = coroutineScope {
        // Runs concurrently with the full-list fetch below; inside coroutineScope, a failure
        // thrown by either cancels the other.
        val opened = async { kmm.durabLifeRepository.getDurabLifeSupportCases(true).checkResult().map { it.id } }
        val cases = kmm.durabLifeRepository.getDurabLifeSupportCases(false).checkResult()
        val openedIds = opened.await()
        // With open ids {A} and cases A and B, A stays open and B is marked closed.
        cases.mapNotNull { case ->
            val creationDate = case.creationDate.threeten() ?: return@mapNotNull null
            AftersalesIntervention(
                number = case.id,
                creationDate = creationDate,
                productCode = case.device?.reference.orEmpty(),
                productName = case.device?.name.orEmpty(),
                customerClosedIndicator = case.id !in openedIds,
                statuses = listOfNotNull(case.status?.let {
                    // A status without its own date takes the case creation date.
                    InterventionStatus(code = it.state.rawValue, date = it.date?.threeten() ?: creationDate, label = it.label)
                }),
                warrantyTypeOut = null,
                highlighted = false,
            )
        }
    }

    /**
     * Null when the SDK date lacks localDate, and the loader then drops that case.
     */
    private fun BLGLocalDate.threeten() = localDate?.let { LocalDate.of(it.year, it.monthNumber, it.dayOfMonth) }
}
