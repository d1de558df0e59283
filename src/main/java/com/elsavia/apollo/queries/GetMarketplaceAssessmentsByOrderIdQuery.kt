/*
 * Describes one GraphQL query that looks up the assessments of a sale by its saleId and reads the
 * reply into the nested Data classes. serializeVariables writes saleId into the request through
 * the variables adapter, and adapter() turns the JSON reply into Data. rootField() gives the
 * selection tree, rooted at the schema's Query type. Each assessment is polymorphic: its
 * __typename decides which of its two inline-fragment fields is filled.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetMarketplaceAssessmentsByOrderIdQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetMarketplaceAssessmentsByOrderIdQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.MarketplaceBooleanAssessmentFragment
import com.elsavia.apollo.queries.fragment.MarketplaceGradeAssessmentFragment
import com.elsavia.apollo.queries.selections.GetMarketplaceAssessmentsByOrderIdQuerySelections

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER"
)
data class GetMarketplaceAssessmentsByOrderIdQuery(
  public val saleId: String,
) : Query<GetMarketplaceAssessmentsByOrderIdQuery.Data> {
  /**
   * Root of the parsed reply; getMarketplaceAssessmentsByOrderId is non-null, so a reply without
   * that field cannot become Data.
   */
  public data class Data(
    public val getMarketplaceAssessmentsByOrderId: GetMarketplaceAssessmentsByOrderId,
  ) : Query.Data

  public data class GetMarketplaceAssessmentsByOrderId(
    public val assessments: List<Assessment>,
  )

  /**
   * Only the field whose type condition matches __typename is non-null: a
   * MarketplaceGradeAssessment fills onMarketplaceGradeAssessment and leaves
   * onMarketplaceBooleanAssessment null. Any other type leaves both null.
   */
  public data class Assessment(
    public val __typename: String,
    public val onMarketplaceBooleanAssessment: OnMarketplaceBooleanAssessment?,
    public val onMarketplaceGradeAssessment: OnMarketplaceGradeAssessment?,
  )

  public data class OnMarketplaceBooleanAssessment(
    public val __typename: String,
    public val marketplaceBooleanAssessmentFragment: MarketplaceBooleanAssessmentFragment,
  )

  public data class OnMarketplaceGradeAssessment(
    public val __typename: String,
    public val marketplaceGradeAssessmentFragment: MarketplaceGradeAssessmentFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "54efa471780efc09c1af05e7b05e361f982de3657319356d964f93118f04bc95"

    /**
     * The $ signs are escaped so Kotlin keeps them as GraphQL variable markers rather than string
     * templates. saleId is declared String!, matching the non-null Kotlin property.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetMarketplaceAssessmentsByOrderId(\$saleId: String!) { getMarketplaceAssessmentsByOrderId(saleId: \$saleId) { assessments { __typename ... on MarketplaceBooleanAssessment { __typename ...MarketplaceBooleanAssessmentFragment } ... on MarketplaceGradeAssessment { __typename ...MarketplaceGradeAssessmentFragment } } } }  fragment MarketplaceBooleanAssessmentFragment on MarketplaceBooleanAssessment { code label }  fragment MarketplaceGradeAssessmentFragment on MarketplaceGradeAssessment { code label }"

    public const val OPERATION_NAME: String = "GetMarketplaceAssessmentsByOrderId"
  }

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query and the flags on unchanged, so saleId is written exactly as held here.
    GetMarketplaceAssessmentsByOrderIdQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes Data as a JSON object.
   */
  public override fun adapter(): Adapter<Data> =
      GetMarketplaceAssessmentsByOrderIdQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(GetMarketplaceAssessmentsByOrderIdQuerySelections.__root).build()
}
