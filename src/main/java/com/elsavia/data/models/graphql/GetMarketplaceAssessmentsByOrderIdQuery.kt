/*
 * Defines a GraphQL query run through the Apollo runtime that takes one sale id and returns the
 * list of assessments for it. Each Assessment carries its `__typename` and two nullable branches,
 * boolean and grade, each wrapping a shared fragment with code and label. The runtime gets the
 * query text, name and id from the three operation methods. The variables adapter writes `saleId`,
 * and the response adapter parses the reply into `Data`. `rootField` describes the same selection
 * tree, rooted at the schema's Query type.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetMarketplaceAssessmentsByOrderIdQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetMarketplaceAssessmentsByOrderIdQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.MarketplaceBooleanAssessmentFragment
import com.elsavia.data.models.graphql.fragment.MarketplaceGradeAssessmentFragment
import com.elsavia.data.models.graphql.selections.GetMarketplaceAssessmentsByOrderIdQuerySelections

/**
 * `saleId` is the only variable and is sent as `$saleId`. The document declares it `String!`,
 * matching the non-null Kotlin type.
 */
data class GetMarketplaceAssessmentsByOrderIdQuery(
  val saleId: String,
) : Query<GetMarketplaceAssessmentsByOrderIdQuery.Data> {
  data class Data(
    val getMarketplaceAssessmentsByOrderId: GetMarketplaceAssessmentsByOrderId,
  ) : Query.Data

  data class GetMarketplaceAssessmentsByOrderId(
    val assessments: List<Assessment>,
  )

  /**
   * Each nullable field mirrors one `... on` branch of the document. The response adapter decides
   * which branches to fill, using the object's type.
   */
  data class Assessment(
    val __typename: String,
    val onMarketplaceBooleanAssessment: OnMarketplaceBooleanAssessment?,
    val onMarketplaceGradeAssessment: OnMarketplaceGradeAssessment?,
  )

  data class OnMarketplaceBooleanAssessment(
    val __typename: String,
    val marketplaceBooleanAssessmentFragment: MarketplaceBooleanAssessmentFragment,
  )

  data class OnMarketplaceGradeAssessment(
    val __typename: String,
    val marketplaceGradeAssessmentFragment: MarketplaceGradeAssessmentFragment,
  )

  companion object {
    /**
     * Returned by `id()` as the operation identifier handed to the runtime alongside the document
     * text.
     */
    const val OPERATION_ID: String =
        "54efa471780efc09c1af05e7b05e361f982de3657319356d964f93118f04bc95"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetMarketplaceAssessmentsByOrderId($saleId: String!) {
     *   getMarketplaceAssessmentsByOrderId(saleId: $saleId) {
     *     assessments {
     *       __typename
     *       ... on MarketplaceBooleanAssessment {
     *         __typename
     *         ...MarketplaceBooleanAssessmentFragment
     *       }
     *       ... on MarketplaceGradeAssessment {
     *         __typename
     *         ...MarketplaceGradeAssessmentFragment
     *       }
     *     }
     *   }
     * }
     *
     * fragment MarketplaceBooleanAssessmentFragment on MarketplaceBooleanAssessment {
     *   code
     *   label
     * }
     *
     * fragment MarketplaceGradeAssessmentFragment on MarketplaceGradeAssessment {
     *   code
     *   label
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetMarketplaceAssessmentsByOrderId(\$saleId: String!) ${ "" }{ ${ "" }getMarketplaceAssessmentsByOrderId(saleId: \$saleId) ${ "" }{ ${ "" }assessments ${ "" }{ ${ "" }__typename ${ "" }... on MarketplaceBooleanAssessment ${ "" }{ ${ "" }__typename ${ "" }...MarketplaceBooleanAssessmentFragment ${ "" }} ${ "" }... on MarketplaceGradeAssessment ${ "" }{ ${ "" }__typename ${ "" }...MarketplaceGradeAssessmentFragment ${ "" }} ${ "" }} ${ "" }} ${ "" }}  fragment MarketplaceBooleanAssessmentFragment on MarketplaceBooleanAssessment ${ "" }{ ${ "" }code ${ "" }label ${ "" }}  fragment MarketplaceGradeAssessmentFragment on MarketplaceGradeAssessment ${ "" }{ ${ "" }code ${ "" }label ${ "" }}"

    /**
     * Returned by `name()`. It matches the operation name written in the query text.
     */
    const val OPERATION_NAME: String = "GetMarketplaceAssessmentsByOrderId"
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Passes `this` so the adapter can read `saleId`, and forwards `withDefaultValues` unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = GetMarketplaceAssessmentsByOrderIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * The generated `Data` adapter is wrapped with `obj()` so it reads the reply's data object into
   * `Data`.
   */
  override fun adapter(): Adapter<Data> = GetMarketplaceAssessmentsByOrderIdQuery_ResponseAdapter.Data.obj()

  /**
   * The root is a field named `data` of the schema's Query type. Its children come from the
   * generated selections, so it must stay in step with the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  )
  .selections(GetMarketplaceAssessmentsByOrderIdQuerySelections.__root)
  .build()
}
