/*
 * Implements IDurabLifeRepository by sending GraphQL queries and mutations through one injected
 * ApolloClient and turning the generated response data into the BLG models the interface declares.
 * Each method takes the same two steps. First, a block passed to executeApolloQuery builds an
 * operation from the arguments, runs it with execute() and yields the response data. Then
 * mapCatching turns that data into the declared model inside a BLGResult. Arguments that arrive as
 * BLG input models go through their to…Input extension functions before they reach the generated
 * operation classes. The class keeps no state besides the client, so its methods need no call
 * order and each call builds a fresh operation.
 */
package elsavia.network.repositories.implementation

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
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
import elsavia.network.models.durablife.toBookSupportCallbackAppointmentInput
import elsavia.network.models.durablife.toSupportInterventionContactInput
import elsavia.network.models.durablife.toSupportInterventionOptionInput
import elsavia.network.models.durablife.toSupportItemsFilterInput
import elsavia.network.models.durablife.toSupportItemsPaginationInput
import elsavia.network.models.durablife.toSupportItemsUserInput
import elsavia.network.models.durablife.toSupportStoreInterventionDepositPointInput
import elsavia.network.models.durablife.toUpdateSupportCallbackAppointmentInput
import elsavia.network.repositories.interfaces.IDurabLifeRepository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.BookSupportCallbackAppointmentMutation
import com.elsavia.apollo.queries.CancelSupportCaseMutation
import com.elsavia.apollo.queries.GetDurabLifeDeviceDetailQuery
import com.elsavia.apollo.queries.GetDurabLifeDevicesQuery
import com.elsavia.apollo.queries.GetDurabLifeSupportCaseDetailQuery
import com.elsavia.apollo.queries.GetDurabLifeSupportCasesQuery
import com.elsavia.apollo.queries.SubmitSupportHomeInterventionAppointmentMutation
import com.elsavia.apollo.queries.SubmitSupportInterventionContactMutation
import com.elsavia.apollo.queries.SubmitSupportInterventionOptionMutation
import com.elsavia.apollo.queries.SubmitSupportStoreInterventionDepositPointMutation
import com.elsavia.apollo.queries.SupportArchivedCasesQuery
import com.elsavia.apollo.queries.SupportCallbackAppointmentAvailabilitiesQuery
import com.elsavia.apollo.queries.SupportCaseQuery
import com.elsavia.apollo.queries.SupportEligibleItemQuery
import com.elsavia.apollo.queries.SupportEligibleItemsByInvoiceQuery
import com.elsavia.apollo.queries.SupportEligibleItemsQuery
import com.elsavia.apollo.queries.SupportHomeInterventionAppointmentAvailabilitiesQuery
import com.elsavia.apollo.queries.SupportInterventionContactQuery
import com.elsavia.apollo.queries.SupportInterventionIntakeStateQuery
import com.elsavia.apollo.queries.SupportInterventionOptionsQuery
import com.elsavia.apollo.queries.SupportInterventionSummaryQuery
import com.elsavia.apollo.queries.SupportStoreInterventionDepositPointQuery
import com.elsavia.apollo.queries.UpdateSupportCallbackAppointmentMutation
import com.elsavia.apollo.queries.type.DurabLifeFilter

/**
 * Holds only the ApolloClient it is given; no method reassigns or reconfigures it.
 */
class DurabLifeRepository(
    private val apolloClient: ApolloClient
) : IDurabLifeRepository {

    /**
     * Loads one page of devices; year narrows the request only when given, while page and pageSize
     * are forwarded with no range check, so zero or negative values reach the server unchanged.
     */
    override suspend fun getDurabLifeDevices(
        year: String?,
        page: Int,
        pageSize: Int
    ): BLGResult<BLGDurabLifeDevices> =
        executeApolloQuery {
            // A null year becomes Optional.Absent, so the year field is left out of
            // DurabLifeFilter; for example, year = null, page = 1, pageSize = 20 sends only page
            // and pageSize.
            apolloClient.query(
                GetDurabLifeDevicesQuery(
                    DurabLifeFilter(
                        year = Optional.presentIfNotNull(year),
                        page = page,
                        pageSize = pageSize
                    )
                )
            ).execute()
        }.mapCatching { data ->
            BLGDurabLifeDevices.from(data.getDurabLifeDevices)
        }

    /**
     * Maps each element of the response list from its durabLifeSupportCaseFragment, keeping server
     * order; an empty response list gives an empty result list.
     */
    override suspend fun getDurabLifeSupportCases(onlyOpenedCases: Boolean): BLGResult<List<BLGDurabLifeSupportCase>> =
        executeApolloQuery {
            // onlyOpenedCases is a non-null Boolean, so presentIfNotNull always yields Present
            // here and the flag is sent on every call, false included.
            apolloClient.query(
                GetDurabLifeSupportCasesQuery(Optional.presentIfNotNull(onlyOpenedCases))
            ).execute()
        }.mapCatching { data ->
            data.getDurabLifeSupportCases.map { BLGDurabLifeSupportCase.from(it.durabLifeSupportCaseFragment) }
        }

    /**
     * Fetches one device's detail by product reference and sale id; supportCaseId is optional, and
     * when it is null the variable is omitted rather than sent as an explicit null.
     */
    override suspend fun getDurabLifeDeviceDetail(
        productReference: String,
        saleId: String,
        supportCaseId: String?
    ): BLGResult<BLGDurabLifeDeviceDetail> =
        executeApolloQuery {
            // productReference is sent under the operation's reference variable, so renaming one
            // side does not rename the other.
            apolloClient.query(
                GetDurabLifeDeviceDetailQuery(
                    reference = productReference,
                    saleId = saleId,
                    supportCaseId = Optional.presentIfNotNull(supportCaseId)
                )
            ).execute()
        }.mapCatching { data ->
            BLGDurabLifeDeviceDetail.from(data.getDurabLifeDeviceDetail)
        }

    /**
     * Takes a single case id; the detail field is mapped directly into
     * BLGDurabLifeSupportCaseDetail, not through a fragment accessor.
     */
    override suspend fun getDurabLifeSupportCaseDetail(id: String): BLGResult<BLGDurabLifeSupportCaseDetail> =
        executeApolloQuery {
            apolloClient.query(GetDurabLifeSupportCaseDetailQuery(id)).execute()
        }.mapCatching { data ->
            BLGDurabLifeSupportCaseDetail.from(data.getDurabLifeSupportCaseDetail)
        }

    /**
     * The BLGOffsetDateTime is passed straight into the generated query, so the query declares its
     * variable with this same type and no conversion happens here.
     */
    override suspend fun getSupportCallbackAppointmentAvailabilities(
        from: BLGOffsetDateTime
    ): BLGResult<BLGSupportCallbackAppointmentAvailabilities> =
        executeApolloQuery {
            // The model is built from the response field's fragment, not from the field object
            // itself.
            apolloClient.query(SupportCallbackAppointmentAvailabilitiesQuery(from)).execute()
        }.mapCatching { data ->
            BLGSupportCallbackAppointmentAvailabilities.from(
                data.supportCallbackAppointmentAvailabilities.supportCallbackAppointmentAvailabilitiesFragment
            )
        }

    /**
     * Reads the intervention options offered for one support case; the result is built from the
     * supportInterventionOptionsResultFragment of the response.
     */
    override suspend fun getSupportInterventionOptions(
        caseId: String
    ): BLGResult<BLGSupportInterventionOptionsResult> =
        executeApolloQuery {
            apolloClient.query(
                SupportInterventionOptionsQuery(caseId)
            ).execute()
        }.mapCatching { data ->
            BLGSupportInterventionOptionsResult.from(data.supportInterventionOptions.supportInterventionOptionsResultFragment)
        }

    /**
     * Reads the contact stored for one case's intervention, built from its fragment;
     * submitSupportInterventionContact is the matching write.
     */
    override suspend fun getSupportInterventionContact(
        caseId: String
    ): BLGResult<BLGSupportInterventionContact> =
        executeApolloQuery {
            apolloClient.query(
                SupportInterventionContactQuery(caseId)
            ).execute()
        }.mapCatching { data ->
            BLGSupportInterventionContact.from(data.supportInterventionContact.supportInterventionContactFragment)
        }

    /**
     * Both date and upcomingDaysCount are forwarded unchanged with no check, so a zero or negative
     * count reaches the server as is.
     */
    override suspend fun getSupportHomeInterventionAppointmentAvailabilities(
        date: BLGLocalDate,
        upcomingDaysCount: Int
    ): BLGResult<BLGSupportHomeInterventionAppointmentAvailabilities> =
        executeApolloQuery {
            // Unlike the callback availabilities query, this response field is mapped directly,
            // without a fragment accessor.
            apolloClient.query(
                SupportHomeInterventionAppointmentAvailabilitiesQuery(date, upcomingDaysCount)
            ).execute()
        }.mapCatching { data ->
            BLGSupportHomeInterventionAppointmentAvailabilities.from(data.supportHomeInterventionAppointmentAvailabilities)
        }

    /**
     * The result type is nullable: a null deposit point field yields a successful null, not a
     * failure, so callers must handle the null.
     */
    override suspend fun getSupportStoreInterventionDepositPoint(
        caseId: String
    ): BLGResult<BLGSupportStoreInterventionDepositPoint?> =
        executeApolloQuery {
            apolloClient.query(
                SupportStoreInterventionDepositPointQuery(caseId)
            ).execute()
        }.mapCatching { data ->
            data.supportStoreInterventionDepositPoint?.let {
                // Runs only when the field is non-null, and maps the field object itself rather
                // than a fragment.
                BLGSupportStoreInterventionDepositPoint.from(it)
            }
        }

    /**
     * Reads the intervention summary for one case, built from supportInterventionSummaryFragment.
     */
    override suspend fun getSupportInterventionSummary(
        caseId: String
    ): BLGResult<BLGSupportInterventionSummary> =
        executeApolloQuery {
            apolloClient.query(
                SupportInterventionSummaryQuery(caseId)
            ).execute()
        }.mapCatching { data ->
            BLGSupportInterventionSummary.from(data.supportInterventionSummary.supportInterventionSummaryFragment)
        }

    /**
     * Looks up eligible items by invoice id and last name; userInput goes through the same
     * toSupportItemsUserInput conversion used by getSupportEligibleItem and
     * getSupportEligibleItems.
     */
    override suspend fun getSupportEligibleItemsByInvoice(
        invoiceId: String,
        lastname: String,
        userInput: BLGSupportItemsUserInput
    ): BLGResult<BLGSupportItemsByInvoiceResult?> =
        executeApolloQuery {
            apolloClient.query(
                SupportEligibleItemsByInvoiceQuery(
                    invoiceId, lastname, userInput.toSupportItemsUserInput()
                )
            ).execute()
        }.mapCatching { data ->
            data.supportEligibleItemsByInvoice?.let {
                // As with the deposit point, a null field gives a successful null result instead
                // of an error.
                BLGSupportItemsByInvoiceResult.from(it)
            }
        }

    /**
     * Returns the server's Boolean unchanged, so false arrives as a successful result rather than
     * a failure and callers must check the value.
     */
    override suspend fun cancelSupportCase(caseId: String): BLGResult<Boolean> =
        executeApolloQuery {
            apolloClient.mutation(CancelSupportCaseMutation(caseId)).execute()
        }.mapCatching { data ->
            data.cancelSupportCase
        }

    /**
     * Converts the booking model to the generated input, then returns the mutation's String field
     * unchanged.
     */
    override suspend fun bookSupportCallbackAppointment(
        appointment: BLGBookSupportCallbackAppointmentInput
    ): BLGResult<String> =
        executeApolloQuery {
            apolloClient.mutation(
                BookSupportCallbackAppointmentMutation(appointment.toBookSupportCallbackAppointmentInput())
            ).execute()
        }.mapCatching { data ->
            data.bookSupportCallbackAppointment
        }

    /**
     * appointmentId travels as its own variable beside the converted update input, so the update
     * model itself does not need to carry the id.
     */
    override suspend fun updateSupportCallbackAppointment(
        appointmentId: String,
        appointmentUpdate: BLGUpdateSupportCallbackAppointmentInput
    ): BLGResult<String> =
        executeApolloQuery {
            apolloClient.mutation(
                UpdateSupportCallbackAppointmentMutation(
                    appointmentId,
                    appointmentUpdate.toUpdateSupportCallbackAppointmentInput()
                )
            ).execute()
        }.mapCatching { data ->
            data.updateSupportCallbackAppointment
        }

    /**
     * Submitting an option returns the intake state, mapped through the same fragment as
     * getSupportInterventionIntakeState, so the result has the same shape as a fresh read.
     */
    override suspend fun submitSupportInterventionOption(
        caseId: String,
        option: BLGSupportInterventionOptionInput
    ): BLGResult<BLGSupportInterventionIntakeState> =
        executeApolloQuery {
            apolloClient.mutation(
                SubmitSupportInterventionOptionMutation(caseId, option.toSupportInterventionOptionInput())
            ).execute()
        }.mapCatching { data ->
            BLGSupportInterventionIntakeState.from(data.submitSupportInterventionOption.supportInterventionIntakeStateFragment)
        }

    /**
     * Sends the converted contact for the case and returns the resulting intake state from the
     * shared intake state fragment.
     */
    override suspend fun submitSupportInterventionContact(
        caseId: String,
        contact: BLGSupportInterventionContactInput
    ): BLGResult<BLGSupportInterventionIntakeState> =
        executeApolloQuery {
            apolloClient.mutation(
                SubmitSupportInterventionContactMutation(caseId, contact.toSupportInterventionContactInput())
            ).execute()
        }.mapCatching { data ->
            BLGSupportInterventionIntakeState.from(data.submitSupportInterventionContact.supportInterventionIntakeStateFragment)
        }

    /**
     * slotId is sent as a plain String with no input conversion, unlike the other three submit
     * methods, which convert a BLG input model first.
     */
    override suspend fun submitSupportHomeInterventionAppointment(
        caseId: String,
        slotId: String
    ): BLGResult<BLGSupportInterventionIntakeState> =
        executeApolloQuery {
            apolloClient.mutation(
                SubmitSupportHomeInterventionAppointmentMutation(caseId, slotId)
            ).execute()
        }.mapCatching { data ->
            BLGSupportInterventionIntakeState.from(data.submitSupportHomeInterventionAppointment.supportInterventionIntakeStateFragment)
        }

    /**
     * The deposit point model is converted with toSupportStoreInterventionDepositPointInput before
     * sending; the reply is again the shared intake state.
     */
    override suspend fun submitSupportStoreInterventionDepositPoint(
        caseId: String,
        depositPoint: BLGSupportStoreInterventionDepositPointInput
    ): BLGResult<BLGSupportInterventionIntakeState> =
        executeApolloQuery {
            apolloClient.mutation(
                SubmitSupportStoreInterventionDepositPointMutation(caseId, depositPoint.toSupportStoreInterventionDepositPointInput())
            ).execute()
        }.mapCatching { data ->
            BLGSupportInterventionIntakeState.from(data.submitSupportStoreInterventionDepositPoint.supportInterventionIntakeStateFragment)
        }

    /**
     * Fetches one case by id and maps it through supportCaseFragment; unlike the deposit point,
     * the result is not nullable.
     */
    override suspend fun getSupportCase(caseId: String): BLGResult<BLGSupportCase> =
        executeApolloQuery {
            apolloClient.query(SupportCaseQuery(caseId)).execute()
        }.mapCatching { data ->
            BLGSupportCase.from(data.supportCase.supportCaseFragment)
        }

    /**
     * Archived cases are looked up by the sale id and sale line pair rather than by a case id.
     */
    override suspend fun getSupportArchivedCases(
        saleId: String,
        saleLine: String
    ): BLGResult<BLGSupportArchivedCasesResult> =
        executeApolloQuery {
            apolloClient.query(SupportArchivedCasesQuery(saleId, saleLine)).execute()
        }.mapCatching { data ->
            BLGSupportArchivedCasesResult.from(data.supportArchivedCases.supportArchivedCasesResultFragment)
        }

    /**
     * Fetches one eligible item by sale id and sale line, with the user input converted the same
     * way as in the list queries.
     */
    override suspend fun getSupportEligibleItem(
        saleId: String,
        saleLine: String,
        user: BLGSupportItemsUserInput
    ): BLGResult<BLGSupportItem> =
        executeApolloQuery {
            apolloClient.query(SupportEligibleItemQuery(saleId, saleLine, user.toSupportItemsUserInput())).execute()
        }.mapCatching { data ->
            BLGSupportItem.from(data.supportEligibleItem.supportItemFragment)
        }

    /**
     * Each of the three BLG inputs goes through its own conversion before the query is built; the
     * result keeps whatever paging the server returns in supportItemsResultFragment.
     */
    override suspend fun getSupportEligibleItems(
        filter: BLGSupportItemsFilterInput,
        pagination: BLGSupportItemsPaginationInput,
        user: BLGSupportItemsUserInput
    ): BLGResult<BLGSupportItemsResult> =
        executeApolloQuery {
            apolloClient.query(
                SupportEligibleItemsQuery(
                    filter.toSupportItemsFilterInput(),
                    pagination.toSupportItemsPaginationInput(),
                    user.toSupportItemsUserInput()
                )
            ).execute()
        }.mapCatching { data ->
            BLGSupportItemsResult.from(data.supportEligibleItems.supportItemsResultFragment)
        }

    /**
     * Plain read of a case's intake state; it maps through the same fragment as the four submit
     * mutations.
     */
    override suspend fun getSupportInterventionIntakeState(
        caseId: String
    ): BLGResult<BLGSupportInterventionIntakeState> =
        executeApolloQuery {
            apolloClient.query(
                SupportInterventionIntakeStateQuery(caseId)
            ).execute()
        }.mapCatching { data ->
            BLGSupportInterventionIntakeState.from(data.supportInterventionIntakeState.supportInterventionIntakeStateFragment)
        }
}
