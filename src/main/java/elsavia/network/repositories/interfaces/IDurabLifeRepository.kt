/*
 * Declares the device and after-sale support contract as suspend calls wrapped in BLGResult. It
 * covers paged device listing and detail, and support case lists and details. It also covers
 * finding eligible items by filter, invoice or sale line, archived cases, and callback
 * appointments. The intervention intake calls share a caseId, and every submit method returns a
 * BLGSupportInterventionIntakeState, the same type getSupportInterventionIntakeState reads. The
 * state after a submission therefore has the shape of a fresh read.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.errors.BLGResult
import elsavia.network.models.durablife.BLGBookSupportCallbackAppointmentInput
import elsavia.network.models.durablife.BLGDurabLifeDeviceDetail
import elsavia.network.models.durablife.BLGDurabLifeDevices
import elsavia.network.models.durablife.BLGDurabLifeSupportCase
import elsavia.network.models.durablife.BLGDurabLifeSupportCaseDetail
import elsavia.network.models.durablife.BLGSupportArchivedCasesResult
import elsavia.network.models.durablife.BLGSupportCallbackAppointmentAvailabilities
import elsavia.network.models.durablife.BLGSupportCase
import elsavia.network.models.durablife.BLGSupportHomeInterventionAppointmentAvailabilities
import elsavia.network.models.durablife.BLGSupportInterventionContact
import elsavia.network.models.durablife.BLGSupportInterventionContactInput
import elsavia.network.models.durablife.BLGSupportInterventionIntakeState
import elsavia.network.models.durablife.BLGSupportInterventionOptionInput
import elsavia.network.models.durablife.BLGSupportInterventionOptionsResult
import elsavia.network.models.durablife.BLGSupportInterventionSummary
import elsavia.network.models.durablife.BLGSupportItem
import elsavia.network.models.durablife.BLGSupportItemsByInvoiceResult
import elsavia.network.models.durablife.BLGSupportItemsFilterInput
import elsavia.network.models.durablife.BLGSupportItemsPaginationInput
import elsavia.network.models.durablife.BLGSupportItemsResult
import elsavia.network.models.durablife.BLGSupportItemsUserInput
import elsavia.network.models.durablife.BLGSupportStoreInterventionDepositPoint
import elsavia.network.models.durablife.BLGSupportStoreInterventionDepositPointInput
import elsavia.network.models.durablife.BLGUpdateSupportCallbackAppointmentInput

interface IDurabLifeRepository {
    /**
     * year defaults to null but comes before the required page and pageSize. To leave it out,
     * callers must pass page and pageSize by name, as in getDurabLifeDevices(page = 1, pageSize =
     * 20).
     */
    suspend fun getDurabLifeDevices(
        year: String? = null,
        page: Int,
        pageSize: Int,
    ): BLGResult<BLGDurabLifeDevices>

    /**
     * supportCaseId is nullable, so a device detail can be requested with or without a case, while
     * productReference and saleId are always required.
     */
    suspend fun getDurabLifeDeviceDetail(
        productReference: String,
        saleId: String,
        supportCaseId: String?
    ): BLGResult<BLGDurabLifeDeviceDetail>

    /**
     * A single Boolean flag selects the case set, and unlike getDurabLifeDevices this list takes
     * no paging arguments.
     */
    suspend fun getDurabLifeSupportCases(
        onlyOpenedCases: Boolean,
    ): BLGResult<List<BLGDurabLifeSupportCase>>

    suspend fun getDurabLifeSupportCaseDetail(id: String): BLGResult<BLGDurabLifeSupportCaseDetail>

    /**
     * The search combines three input objects, for filter, paging and user, and may succeed with a
     * null result.
     */
    suspend fun getSupportEligibleItems(
        filter: BLGSupportItemsFilterInput,
        pagination: BLGSupportItemsPaginationInput,
        user: BLGSupportItemsUserInput
    ): BLGResult<BLGSupportItemsResult?>

    /**
     * This lookup finds items by invoiceId together with lastname instead of by filter, and it
     * reuses the same user input type as the search above.
     */
    suspend fun getSupportEligibleItemsByInvoice(
        invoiceId: String,
        lastname: String,
        userInput: BLGSupportItemsUserInput
    ): BLGResult<BLGSupportItemsByInvoiceResult?>

    /**
     * An item is addressed by the pair saleId and saleLine, both Strings. getSupportEligibleItem
     * below uses the same pair.
     */
    suspend fun getSupportArchivedCases(saleId: String, saleLine: String): BLGResult<BLGSupportArchivedCasesResult>

    suspend fun getSupportEligibleItem(
        saleId: String, saleLine: String, user: BLGSupportItemsUserInput
    ): BLGResult<BLGSupportItem?>

    suspend fun getSupportCase(caseId: String): BLGResult<BLGSupportCase?>

    suspend fun cancelSupportCase(caseId: String): BLGResult<Boolean>

    /**
     * Availabilities are requested from a BLGOffsetDateTime start and may come back as a
     * successful null.
     */
    suspend fun getSupportCallbackAppointmentAvailabilities(from: BLGOffsetDateTime): BLGResult<BLGSupportCallbackAppointmentAvailabilities?>

    /**
     * Booking returns a String. The update then addresses an appointment by its own id String, not
     * by a case id.
     */
    suspend fun bookSupportCallbackAppointment(appointment: BLGBookSupportCallbackAppointmentInput): BLGResult<String>

    suspend fun updateSupportCallbackAppointment(appointmentId: String, appointmentUpdate: BLGUpdateSupportCallbackAppointmentInput): BLGResult<String>

    suspend fun getSupportInterventionIntakeState(caseId: String): BLGResult<BLGSupportInterventionIntakeState>

    suspend fun getSupportInterventionOptions(caseId: String): BLGResult<BLGSupportInterventionOptionsResult>

    suspend fun submitSupportInterventionOption(caseId: String, option: BLGSupportInterventionOptionInput): BLGResult<BLGSupportInterventionIntakeState>

    suspend fun getSupportInterventionContact(caseId: String): BLGResult<BLGSupportInterventionContact>

    suspend fun submitSupportInterventionContact(caseId: String, contact: BLGSupportInterventionContactInput): BLGResult<BLGSupportInterventionIntakeState>

    suspend fun getSupportInterventionSummary(caseId: String): BLGResult<BLGSupportInterventionSummary>

    /**
     * The current deposit point may be null on success, for example before one has been submitted
     * for the case.
     */
    suspend fun getSupportStoreInterventionDepositPoint(caseId: String): BLGResult<BLGSupportStoreInterventionDepositPoint?>

    suspend fun submitSupportStoreInterventionDepositPoint(caseId: String, depositPoint: BLGSupportStoreInterventionDepositPointInput): BLGResult<BLGSupportInterventionIntakeState>

    /**
     * Home availabilities take no caseId: a start date plus a count of upcoming days, so a value
     * of 7 asks for a seven-day window. The chosen slot is then submitted per case with its
     * slotId.
     */
    suspend fun getSupportHomeInterventionAppointmentAvailabilities(date: BLGLocalDate, upcomingDaysCount: Int): BLGResult<BLGSupportHomeInterventionAppointmentAvailabilities?>

    suspend fun submitSupportHomeInterventionAppointment(caseId: String, slotId: String): BLGResult<BLGSupportInterventionIntakeState>
}
