/*
 * Declares three suspend contact calls: reading the contact configuration, subscribing to a
 * product restock alert, and reporting a delivery problem by email. Both submissions report only a
 * Boolean.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.contact.BLGContactConfiguration
import elsavia.network.models.contact.BLGInputEmailDeliveryProblem
import elsavia.network.models.contact.BLGInputSubscribeProductRestockAlert

interface IContactRepository {
    suspend fun getContactConfiguration(): BLGResult<BLGContactConfiguration>

    suspend fun subscribeProductRestockAlert(input: BLGInputSubscribeProductRestockAlert): BLGResult<Boolean>

    suspend fun sendEmailReportDeliveryProblem(input: BLGInputEmailDeliveryProblem): BLGResult<Boolean>
}
