/*
 * Defines a GraphQL query that takes one purchase id and returns the assessments for a marketplace
 * order. Each assessment has a typename plus an optional boolean or grade variant. The Apollo
 * runtime writes the variable through serializeVariables and sends the document, or its id. It
 * then parses the response into Data through adapter(), using the selections under rootField.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchMkpRatingFormQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchMkpRatingFormQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.FetchMkpRatingFormQuerySelections

@Suppress("warnings")
public data class FetchMkpRatingFormQuery(
  public val purchaseId: String,
) : Query<FetchMkpRatingFormQuery.Data> {
  /**
   * Returns the fixed operation id constant, which a server that already knows this operation can
   * accept in place of the full document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Only purchaseId is written; the document passes it to the server field's saleId argument.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchMkpRatingFormQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = FetchMkpRatingFormQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field on the schema's Query type with the generated selection set,
   * which cache code walks to read or write this operation's result.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Query.type
  )
    .selections(FetchMkpRatingFormQuerySelections.root)
    .build()

  public data class Data(
    public val getMarketplaceAssessmentsByOrderId: GetMarketplaceAssessmentsByOrderId,
  ) : Query.Data

  public data class GetMarketplaceAssessmentsByOrderId(
    public val assessments: List<Assessment>,
  )

  /**
   * Each inline fragment is filled only when __typename matches its type condition; for any other
   * assessment type both are null. Both variants have the same fields, so callers must check which
   * one is set.
   */
  public data class Assessment(
    public val __typename: String,
    public val onMarketplaceBooleanAssessment: OnMarketplaceBooleanAssessment?,
    public val onMarketplaceGradeAssessment: OnMarketplaceGradeAssessment?,
  )

  public data class OnMarketplaceBooleanAssessment(
    public val code: String,
    public val label: String,
  )

  public data class OnMarketplaceGradeAssessment(
    public val code: String,
    public val label: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5925af3d4648a79513a5af5e185eaf5c274d640e81e634a48b067df82e4b8ea9"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * query fetchMkpRatingForm($purchaseId: String!) {
     *   getMarketplaceAssessmentsByOrderId(saleId: $purchaseId) {
     *     assessments {
     *       __typename
     *       ... on MarketplaceBooleanAssessment {
     *         code
     *         label
     *       }
     *       ... on MarketplaceGradeAssessment {
     *         code
     *         label
     *       }
     *     }
     *   }
     * }
     */
    public const val OPERATION_DOCUMENT: String =
        "query fetchMkpRatingForm(${'$'}purchaseId: String!) { getMarketplaceAssessmentsByOrderId(saleId: ${'$'}purchaseId) { assessments { __typename ... on MarketplaceBooleanAssessment { code label } ... on MarketplaceGradeAssessment { code label } } } }"

    /**
     * Must match the operation name inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "fetchMkpRatingForm"
  }
}
