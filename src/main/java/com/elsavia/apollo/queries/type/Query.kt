/*
 * Declares, in one companion object, an argument definition for each argument of the fields on the
 * GraphQL Query root type, plus the ObjectType describing Query itself. Every value is a
 * CompiledArgumentDefinition made through its Builder with only the argument name passed in.
 * Property names follow the pattern __field_argument, so the part before the last underscore names
 * the Query field an argument belongs to. All properties are read-only vals, so the object holds
 * no mutable state.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Query has no instance members, so callers read Query.type and the Query.__field_argument values
 * without constructing a Query.
 */
class Query {
  /**
   * Companion properties are initialized in declaration order when the companion is first
   * accessed, so reading any one of them builds every definition below.
   */
  companion object {
    /**
     * Only the name "id" is passed and no other builder option is set, so the definition carries
     * the argument name alone.
     */
    val __getPurchase_id = CompiledArgumentDefinition.Builder("id").build()

    /**
     * isMother and status sit beside id under getPurchase; the shared property prefix is the only
     * grouping, and there is no container object per field.
     */
    val __getPurchase_isMother = CompiledArgumentDefinition.Builder("isMother").build()

    val __getPurchase_status = CompiledArgumentDefinition.Builder("status").build()

    /**
     * The value is split over two lines only for length and is built the same way as the one-line
     * definitions.
     */
    val __getSimulationPaymentInstallments_offerId =
        CompiledArgumentDefinition.Builder("offerId").build()

    val __getSimulationPaymentInstallments_amount =
        CompiledArgumentDefinition.Builder("amount").build()

    val __getReviews_reviewFilter = CompiledArgumentDefinition.Builder("reviewFilter").build()

    val __getReviewsOverview_productId = CompiledArgumentDefinition.Builder("productId").build()

    val __getSearchCategoryBySlug_slug = CompiledArgumentDefinition.Builder("slug").build()

    /**
     * search and searchSuggestions both take "keyword", yet each gets its own definition object,
     * and the field prefix in the property name is what tells them apart.
     */
    val __search_keyword = CompiledArgumentDefinition.Builder("keyword").build()

    val __search_sortPreset = CompiledArgumentDefinition.Builder("sortPreset").build()

    val __search_filters = CompiledArgumentDefinition.Builder("filters").build()

    val __search_pagination = CompiledArgumentDefinition.Builder("pagination").build()

    val __search_adsTarget = CompiledArgumentDefinition.Builder("adsTarget").build()

    val __search_analytics = CompiledArgumentDefinition.Builder("analytics").build()

    val __searchByRedirectLink_redirectLink =
        CompiledArgumentDefinition.Builder("redirectLink").build()

    /**
     * sortPreset, pagination, adsTarget and analytics repeat the search arguments under
     * searchByRedirectLink; changing one field's definitions leaves the other's untouched because
     * they are separate objects.
     */
    val __searchByRedirectLink_sortPreset = CompiledArgumentDefinition.Builder("sortPreset").build()

    val __searchByRedirectLink_pagination =
        CompiledArgumentDefinition.Builder("pagination").build()

    val __searchByRedirectLink_adsTarget = CompiledArgumentDefinition.Builder("adsTarget").build()

    val __searchByRedirectLink_analytics = CompiledArgumentDefinition.Builder("analytics").build()

    val __searchSuggestions_keyword = CompiledArgumentDefinition.Builder("keyword").build()

    val __searchSuggestions_analytics = CompiledArgumentDefinition.Builder("analytics").build()

    val __getOutOfStorePromises_params = CompiledArgumentDefinition.Builder("params").build()

    val __promiseStoreAvailabilityOptions_offer =
        CompiledArgumentDefinition.Builder("offer").build()

    val __promiseStoreAvailabilityOptions_location =
        CompiledArgumentDefinition.Builder("location").build()

    val __promiseStoreAvailabilityOptions_user =
        CompiledArgumentDefinition.Builder("user").build()

    val __deliveryLvbAppointmentAvailabilities_saleId =
        CompiledArgumentDefinition.Builder("saleId").build()

    val __deliveryLvbAppointmentAvailabilities_from =
        CompiledArgumentDefinition.Builder("from").build()

    val __getCities_zipCode = CompiledArgumentDefinition.Builder("zipCode").build()

    /**
     * getThreadsById and getThreadDetails each define their own merchantSaleId, and
     * getThreadDetails adds threadId as a second argument.
     */
    val __getThreadsById_merchantSaleId =
        CompiledArgumentDefinition.Builder("merchantSaleId").build()

    val __getThreadDetails_merchantSaleId =
        CompiledArgumentDefinition.Builder("merchantSaleId").build()

    val __getThreadDetails_threadId =
        CompiledArgumentDefinition.Builder("threadId").build()

    val __getThreadSubjects_orderStatusCode =
        CompiledArgumentDefinition.Builder("orderStatusCode").build()

    val __getMarketplaceAssessmentsByOrderId_saleId =
        CompiledArgumentDefinition.Builder("saleId").build()

    val __checkUserhasReviewedBySaleIds_saleIds =
        CompiledArgumentDefinition.Builder("saleIds").build()

    val __marketplaceSaleIncidentReasons_mkpSaleId =
        CompiledArgumentDefinition.Builder("mkpSaleId").build()

    val __marketplaceSaleIncidentReasons_mkpSaleLineId =
        CompiledArgumentDefinition.Builder("mkpSaleLineId").build()

    /**
     * When renaming, change the property name and the string together, because only the string is
     * stored in the definition and the property name is not checked against it.
     */
    val __checkUserIdentifierRegistration_inputUserIdentifierRegistration =
        CompiledArgumentDefinition.Builder("inputUserIdentifierRegistration").build()

    val __checkUserProRegistration_inputUserPro =
        CompiledArgumentDefinition.Builder("inputUserPro").build()

    val __getFavoriteSeller_staffId =
        CompiledArgumentDefinition.Builder("staffId").build()

    val __getUserAddresses_userType = CompiledArgumentDefinition.Builder("userType").build()

    val __getUserAddress_addressId = CompiledArgumentDefinition.Builder("addressId").build()

    val __validateIndividualSignup_input = CompiledArgumentDefinition.Builder("input").build()

    val __homepageBrandsProductsAds_target = CompiledArgumentDefinition.Builder("target").build()

    val __getHomepageContentByWidgetId_widgetId =
        CompiledArgumentDefinition.Builder("widgetId").build()

    val __getHomepageContentByWidgetId_profileId =
        CompiledArgumentDefinition.Builder("profileId").build()

    val __getEstimation_inputEstimation =
        CompiledArgumentDefinition.Builder("inputEstimation").build()

    val __searchCompany_inputSearchCompany =
        CompiledArgumentDefinition.Builder("inputSearchCompany").build()

    val __getChatbotThread_threadId = CompiledArgumentDefinition.Builder("threadId").build()

    val __resumeChatbotThread_threadId = CompiledArgumentDefinition.Builder("threadId").build()

    /**
     * The argument name "filter" also appears under supportEligibleItems, but the two definitions
     * are independent values.
     */
    val __getDurabLifeDevices_filter = CompiledArgumentDefinition.Builder("filter").build()

    val __getDurabLifeDeviceDetail_reference =
        CompiledArgumentDefinition.Builder("reference").build()

    val __getDurabLifeDeviceDetail_saleId = CompiledArgumentDefinition.Builder("saleId").build()

    val __getDurabLifeDeviceDetail_supportCaseId =
        CompiledArgumentDefinition.Builder("supportCaseId").build()

    val __getDurabLifeSupportCaseDetail_supportCaseId =
        CompiledArgumentDefinition.Builder("supportCaseId").build()

    val __getDurabLifeSupportCases_onlyOpened =
        CompiledArgumentDefinition.Builder("onlyOpened").build()

    val __appointmentAvailabilities_slotFilter =
        CompiledArgumentDefinition.Builder("slotFilter").build()

    val __supportEligibleItems_filter = CompiledArgumentDefinition.Builder("filter").build()

    val __supportEligibleItems_pagination =
      CompiledArgumentDefinition.Builder("pagination").build()

    val __supportEligibleItems_user = CompiledArgumentDefinition.Builder("user").build()

    val __supportEligibleItemsByInvoice_invoiceId =
        CompiledArgumentDefinition.Builder("invoiceId").build()

    val __supportEligibleItemsByInvoice_lastname =
        CompiledArgumentDefinition.Builder("lastname").build()

    val __supportEligibleItemsByInvoice_user = CompiledArgumentDefinition.Builder("user").build()

    /**
     * supportEligibleItems, supportEligibleItemsByInvoice and supportEligibleItem each declare a
     * "user" argument, giving three separate definitions with the same name.
     */
    val __supportEligibleItem_saleId = CompiledArgumentDefinition.Builder("saleId").build()

    val __supportEligibleItem_saleLine =
        CompiledArgumentDefinition.Builder("saleLine").build()

    val __supportEligibleItem_user = CompiledArgumentDefinition.Builder("user").build()

    /**
     * "caseId" is also defined for several supportIntervention fields below, and each of those is
     * its own value.
     */
    val __supportCase_caseId = CompiledArgumentDefinition.Builder("caseId").build()

    val __supportArchivedCases_saleId = CompiledArgumentDefinition.Builder("saleId").build()

    val __supportArchivedCases_saleLine = CompiledArgumentDefinition.Builder("saleLine").build()

    val __supportCallbackAppointmentAvailabilities_from =
        CompiledArgumentDefinition.Builder("from").build()

    val __supportInterventionIntakeState_caseId =
        CompiledArgumentDefinition.Builder("caseId").build()

    val __supportInterventionOptions_caseId =
        CompiledArgumentDefinition.Builder("caseId").build()

    val __supportInterventionContact_caseId =
        CompiledArgumentDefinition.Builder("caseId").build()

    /**
     * The definition stores only the name "date", so nothing here carries the argument's type or
     * any range for it.
     */
    val __supportHomeInterventionAppointmentAvailabilities_date =
        CompiledArgumentDefinition.Builder("date").build()

    /**
     * The definition holds just the name "upcomingDaysCount"; any bound on the count is not
     * recorded here.
     */
    val __supportHomeInterventionAppointmentAvailabilities_upcomingDaysCount =
      CompiledArgumentDefinition.Builder("upcomingDaysCount").build()

    val __supportStoreInterventionDepositPoint_caseId =
      CompiledArgumentDefinition.Builder("caseId").build()

    val __supportInterventionSummary_caseId = CompiledArgumentDefinition.Builder("caseId").build()

    /**
     * Built after all argument definitions, the ObjectType records only the type name "Query" and
     * holds no reference to the definitions above.
     */
    val type = ObjectType.Builder("Query").build()
  }
}
