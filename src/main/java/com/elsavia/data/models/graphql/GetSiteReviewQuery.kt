/*
 * Describes a GraphQL query for the review summary of a single site, identified by siteId, in the
 * shape the Apollo runtime expects. The runtime sends the document under OPERATION_NAME and
 * OPERATION_ID. It serializes siteId through the variables adapter and parses the reply with the
 * response adapter into Data. The result carries one GetSiteReview object whose fields come from
 * SiteReviewFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetSiteReviewQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetSiteReviewQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.SiteReviewFragment
import com.elsavia.data.models.graphql.selections.GetSiteReviewQuerySelections

data class GetSiteReviewQuery(
  val siteId: String
) : Query<GetSiteReviewQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    GetSiteReviewQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetSiteReviewQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.elsavia.data.models.graphql.type.Query.type).selections(
      GetSiteReviewQuerySelections.__root).build()

  /**
   * Declared non-null, so a parsed response always holds exactly one review object for the
   * requested site.
   */
  data class Data(
    val getSiteReview: GetSiteReview
  ) : Query.Data

  data class GetSiteReview(
    val __typename: String,
    val siteReviewFragment: SiteReviewFragment
  )

  companion object {
    /**
     * The SiteReviewFragment definition is appended after the query because the selection spreads
     * it by name. It asks only for averageRating and count.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetSiteReview(${'$'}siteId: String!) { getSiteReview(siteId: ${'$'}siteId) { __typename ...SiteReviewFragment } }  fragment SiteReviewFragment on SiteReview { averageRating count }"

    /**
     * Operation unique identifier.
     */
    const val OPERATION_ID: String = "43f5a6f09eeb0bcf39ec89a4ba796714f17601fa8f43fc03cc36fa3dd479705d"

    const val OPERATION_NAME: String = "GetSiteReview"
  }
}
