/*
 * Describes a GraphQL query that looks up the store deposit point for a case and gives the Apollo
 * runtime what it needs to send and decode it. serializeVariables writes caseId, adapter parses
 * the reply into Data, and rootField supplies the matching selection tree. The result and both of
 * its fields are nullable, so callers must handle a missing deposit point or missing values.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportStoreInterventionDepositPointQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportStoreInterventionDepositPointQuery_VariablesAdapter
import com.elsavia.apollo.queries.selections.SupportStoreInterventionDepositPointQuerySelections

data class SupportStoreInterventionDepositPointQuery(
  val caseId: String
) : Query<SupportStoreInterventionDepositPointQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SupportStoreInterventionDepositPointQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      SupportStoreInterventionDepositPointQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(SupportStoreInterventionDepositPointQuerySelections.__root).build()

  /**
   * A null here means the reply held no deposit point for the case.
   */
  data class Data(
    val supportStoreInterventionDepositPoint: SupportStoreInterventionDepositPoint?
  ) : Query.Data

  data class SupportStoreInterventionDepositPoint(
    val postalCode: String?,
    val storeId: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "0ac0f6f220e222e6a8f373866eb1805a4eb2e5a63b0e0547228c0c07eebc5a17"

    /**
     * The document selects only postalCode and storeId, with no fragments, so no __typename is
     * needed; ${'$'} keeps the dollar literal.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query SupportStoreInterventionDepositPoint(${'$'}caseId: ID!) { supportStoreInterventionDepositPoint(caseId: ${'$'}caseId) { postalCode storeId } }"""

    /**
     * Must match the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SupportStoreInterventionDepositPoint"
  }
}
