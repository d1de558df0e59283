/*
 * Defines the GraphQL query that loads the intervention contact for one case id, packaged as an
 * Apollo Query. The runtime writes caseId through serializeVariables and sends the operation by
 * its text or id. It then parses the reply with adapter() into Data, whose single
 * SupportInterventionContact wraps the contact fragment, and rootField() exposes the selection
 * tree built from the generated selections object.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportInterventionContactQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportInterventionContactQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment
import com.elsavia.apollo.queries.selections.SupportInterventionContactQuerySelections

/**
 * caseId is sent as the non-null $caseId: ID! variable; because ID values travel as strings in
 * JSON, a Kotlin String carries it.
 */
data class SupportInterventionContactQuery(val caseId: String) : Query<SupportInterventionContactQuery.Data> {
  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  override fun name(): String {
    return OPERATION_NAME
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    SupportInterventionContactQuery_VariablesAdapter.serializeVariables(
      writer,
      this,
      customScalarAdapters,
      withDefaultValues
    )
  }

  override fun adapter(): Adapter<Data> {
    return SupportInterventionContactQuery_ResponseAdapter.Data.obj()
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
    ).selections(selections = SupportInterventionContactQuerySelections.__root).build()
  }

  data class Data(
    val supportInterventionContact: SupportInterventionContact
  ) : Query.Data

  /**
   * __typename is kept beside the fragment, which holds civility, first and last name, email,
   * phone number, serial number, the two applicability flags and a nested address object.
   */
  data class SupportInterventionContact(
    val __typename: String,
    val supportInterventionContactFragment: SupportInterventionContactFragment
  )

  companion object {
    const val OPERATION_ID: String = "6d910a6c5879ebe5aaa3af37f03ed06c8846b31d66bccfb70890a82cd427038f"

    /**
     * Two fragment definitions follow the query because the contact fragment itself spreads the
     * address fragment, so both definitions must travel with the query text for the server to
     * resolve them.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SupportInterventionContact(${'$'}caseId: ID!) { supportInterventionContact(caseId: ${'$'}caseId) { __typename ...SupportInterventionContactFragment } }  fragment SupportInterventionContactAddressFragment on SupportInterventionContactAddress { address city complement1 complement2 countryCode postalCode }  fragment SupportInterventionContactFragment on SupportInterventionContact { address { __typename ...SupportInterventionContactAddressFragment } civility email firstname isAddressApplicable isSerialNumberApplicable lastname phoneNumber serialNumber }"

    const val OPERATION_NAME: String = "SupportInterventionContact"
  }
}
