/*
 * Describes one GraphQL query that fetches the intervention summary for a case and tells the
 * Apollo runtime how to send it and read the reply. The runtime identifies the operation through
 * id, document and name, writes the caseId variable through serializeVariables, and decodes the
 * reply through adapter and rootField into Data. The summary's fields sit in a fragment type; the
 * document asks for __typename alongside separate selections for home and store interventions.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportInterventionSummaryQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportInterventionSummaryQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment
import com.elsavia.apollo.queries.selections.SupportInterventionSummaryQuerySelections

/**
 * caseId is the only variable and is declared ID! in the document, so it must always be supplied.
 */
data class SupportInterventionSummaryQuery(
  val caseId: String
) : Query<SupportInterventionSummaryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates the writing of caseId to the variables adapter, passing withDefaultValues through
    // unchanged.
    SupportInterventionSummaryQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SupportInterventionSummaryQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema Query, with the selection tree from
   * SupportInterventionSummaryQuerySelections, which has to agree with OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(SupportInterventionSummaryQuerySelections.__root).build()

  /**
   * supportInterventionSummary is non-nullable here, unlike the deposit-point query's result.
   */
  data class Data(
    val supportInterventionSummary: SupportInterventionSummary
  ) : Query.Data

  /**
   * __typename is kept next to the fragment so the concrete summary type stays known after
   * parsing.
   */
  data class SupportInterventionSummary(
    val __typename: String,
    val supportInterventionSummaryFragment: SupportInterventionSummaryFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "e437ded2b75c651bcb883d91ec1afab751d949f9237079e315a019caa9b9e97c"

    /**
     * A getter rebuilds the string on each read; ${'$'} writes a literal dollar so $caseId reaches
     * the server instead of being read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query SupportInterventionSummary(${'$'}caseId: ID!) { supportInterventionSummary(caseId: ${'$'}caseId) { __typename ...SupportInterventionSummaryFragment } }  fragment SupportInterventionContactAddressFragment on SupportInterventionContactAddress { address city complement1 complement2 countryCode postalCode }  fragment SupportHomeInterventionAppointmentFragment on SupportHomeInterventionAppointment { end id start }  fragment AmountFragment on Amount { value currencyCode }  fragment SupportInterventionPriceFragment on SupportInterventionPrice { total { __typename ...AmountFragment } initial { __typename ...AmountFragment } qualireparDiscount { __typename ...AmountFragment } }  fragment StoreAddressFragment on StoreAddress { departmentName placeName postalCode street }  fragment SupportInterventionSummaryFragment on SupportInterventionSummary { __typename ... on SupportHomeInterventionSummary { address { __typename ...SupportInterventionContactAddressFragment } appointment { __typename ...SupportHomeInterventionAppointmentFragment } price { __typename ...SupportInterventionPriceFragment } } ... on SupportStoreInterventionSummary { storeAddress { __typename ...StoreAddressFragment } storeId storeName } }"""

    const val OPERATION_NAME: String = "SupportInterventionSummary"
  }
}
