/*
 * Describes a GraphQL query that fetches the opening and closing incident reasons for a
 * marketplace sale or sale line, for an Apollo client to run. The variables adapter writes the two
 * optional identifiers into the request, OPERATION_DOCUMENT is the query text that is sent, and
 * the response adapter parses the reply into Data. rootField links that parsing to the generated
 * selections under the "data" key.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.MarketPlaceSaleIncidentReasonsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.MarketPlaceSaleIncidentReasonsQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment
import com.elsavia.apollo.queries.selections.MarketPlaceSaleIncidentReasonsQuerySelections

/**
 * Both identifiers default to Optional.Absent, which leaves the variable out of the request, while
 * Optional.Present(null) sends an explicit null; the document declares both as nullable String.
 */
data class MarketPlaceSaleIncidentReasonsQuery(
  val mkpSaleId: Optional<String?> = Optional.Absent,
  val mkpSaleLineId: Optional<String?> = Optional.Absent
) : Query<MarketPlaceSaleIncidentReasonsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passing this lets the generated adapter read the two Optional fields and decide, together
    // with withDefaultValues, which variables to write.
    MarketPlaceSaleIncidentReasonsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = MarketPlaceSaleIncidentReasonsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(MarketPlaceSaleIncidentReasonsQuerySelections.__root)
      .build()

  data class Data(
    val marketplaceSaleIncidentReasons: MarketplaceSaleIncidentReasons
  ) : Query.Data

  /**
   * The document asks for __typename next to the fragment spread, so the type name is kept here
   * and the fragment fields sit in their own object.
   */
  data class MarketplaceSaleIncidentReasons(
    val __typename: String,
    val marketPlaceSaleIncidentReasonsFragment: MarketPlaceSaleIncidentReasonsFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "2e25531244aac1ec9e35acdc463637f1b91f3588112d1d7588d9e781fb661afd"

    /**
     * This text has to hold both fragment definitions, because the query spreads the reasons
     * fragment and that fragment spreads the single-reason fragment for opening and closing.
     */
    val OPERATION_DOCUMENT: String = "query MarketPlaceSaleIncidentReasons(\$mkpSaleId: String, \$mkpSaleLineId: String) { marketplaceSaleIncidentReasons(mkpSaleId: \$mkpSaleId, mkpSaleLineId: \$mkpSaleLineId) { __typename ...MarketPlaceSaleIncidentReasonsFragment } }  fragment MarketPlaceSaleIncidentReasonFragment on MarketplaceSaleIncidentReason { code label }  fragment MarketPlaceSaleIncidentReasonsFragment on MarketplaceSaleIncidentReasons { opening { __typename ...MarketPlaceSaleIncidentReasonFragment } closing { __typename ...MarketPlaceSaleIncidentReasonFragment } }"

    const val OPERATION_NAME: String = "MarketPlaceSaleIncidentReasons"
  }
}
