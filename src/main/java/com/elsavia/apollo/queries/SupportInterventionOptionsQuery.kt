/*
 * Describes one GraphQL query that takes a case ID and returns the intervention options result for
 * that case. The client first writes caseId with serializeVariables, then sends the document or
 * id, and finally parses the reply through adapter() into Data. rootField() exposes the same
 * selection tree, starting at the schema's Query type. The result field is selected through a
 * fragment on a type with two inline branches, success and unavailable, so the returned __typename
 * shows which branch's fields came back.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportInterventionOptionsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportInterventionOptionsQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment
import com.elsavia.apollo.queries.selections.SupportInterventionOptionsQuerySelections

/**
 * caseId is the only variable. Equality of query instances depends only on caseId.
 */
data class SupportInterventionOptionsQuery(
  public val caseId: String,
) : Query<SupportInterventionOptionsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This delegates to the generated variables adapter and forwards withDefaultValues as given.
    SupportInterventionOptionsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() adapts the generated Data object adapter into the Adapter<Data> that the client uses to
   * parse the reply.
   */
  public override fun adapter(): Adapter<Data> = SupportInterventionOptionsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Query.type
      ).selections(SupportInterventionOptionsQuerySelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "70407e08a1f83c2be02388770f98d0a832530e19572324ef5ea9c09c2210ffd6"

    // The fragments form a chain: the result fragment spreads the option fragment, which spreads
    // the price fragment, which spreads the amount fragment three times. Every link must be
    // appended or the document has an undefined spread.
    public val OPERATION_DOCUMENT: String =
        buildString {
          // ${'$'} writes a literal dollar sign, so $caseId stays GraphQL variable syntax.
          append("query SupportInterventionOptions(${'$'}caseId: ID!) { supportInterventionOptions(caseId: ${'$'}caseId) { __typename ...SupportInterventionOptionsResultFragment } }")
          append(" ")
          append(" fragment AmountFragment on Amount { value currencyCode }")
          append(" ")
          append(" fragment SupportInterventionPriceFragment on SupportInterventionPrice { total { __typename ...AmountFragment } initial { __typename ...AmountFragment } qualireparDiscount { __typename ...AmountFragment } }")
          append(" ")
          append(" fragment SupportInterventionOptionFragment on SupportInterventionOption { code description highlights isQualireparApplied isQualireparEligible kind name price { __typename ...SupportInterventionPriceFragment } }")
          append(" ")
          // On success only options is filled, and on unavailability only reason is. The
          // __typename selected at the top tells the fragment's parser which inline branch
          // applies.
          append(" fragment SupportInterventionOptionsResultFragment on SupportInterventionOptionsResult { __typename ... on SupportInterventionOptionsSuccess { options { __typename ...SupportInterventionOptionFragment } } ... on SupportInterventionOptionsUnavailable { reason } }")
        }

    public const val OPERATION_NAME: String = "SupportInterventionOptions"
  }

  public data class Data(
    public val supportInterventionOptions: SupportInterventionOptions,
  ) : Query.Data

  /**
   * __typename is selected alongside the fragment spread, so it is kept here next to the parsed
   * result fragment.
   */
  public data class SupportInterventionOptions(
    public val __typename: String,
    public val supportInterventionOptionsResultFragment: SupportInterventionOptionsResultFragment,
  )
}
