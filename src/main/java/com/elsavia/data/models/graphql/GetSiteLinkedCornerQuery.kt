/*
 * Defines an Apollo GraphQL query that fetches linked corners for a list of corner ids. It follows
 * the same flow: Apollo reads the operation text, name and id, writes the id list through the
 * variables adapter, and parses the response into Data. Data holds one GetSiteLinkedCorner per
 * returned element, each with its __typename and a SiteLinkedCornerFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetSiteLinkedCornerQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetSiteLinkedCornerQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment
import com.elsavia.data.models.graphql.selections.GetSiteLinkedCornerQuerySelections

/**
 * linkedCornerIds maps to [String!]!, so neither the list nor its elements may be null, though the
 * type allows an empty list.
 */
data class GetSiteLinkedCornerQuery(
  val linkedCornerIds: List<String>,
) : Query<GetSiteLinkedCornerQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The variables adapter serializes linkedCornerIds as a JSON array.
    GetSiteLinkedCornerQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetSiteLinkedCornerQuery_ResponseAdapter.Data.obj()

  /**
   * These selections must stay in step with OPERATION_DOCUMENT for cache normalization to match
   * the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetSiteLinkedCornerQuerySelections.__root).build()

  /**
   * The list holds whatever elements the server returns. Its size and order are not checked
   * against linkedCornerIds.
   */
  data class Data(
    val getSiteLinkedCorner: List<GetSiteLinkedCorner>,
  ) : Query.Data

  data class GetSiteLinkedCorner(
    val __typename: String,
    val siteLinkedCornerFragment: SiteLinkedCornerFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "53e3b2daaca480a52854e86c30189330a8507c0c4c7705afb0fe6e3c7c61fd60"

    const val OPERATION_NAME: String = "GetSiteLinkedCorner"

    /**
     * ${'$'} keeps $linkedCornerIds as a GraphQL variable, and every fragment that
     * SiteLinkedCornerFragment spreads is defined in the same string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetSiteLinkedCorner(${'$'}linkedCornerIds: [String!]!) { getSiteLinkedCorner(linkedCornerIds: ${'$'}linkedCornerIds) { __typename ...SiteLinkedCornerFragment } }  fragment SiteImageFragment on SiteImage { url alternateText }  fragment SiteCommonFragment on SiteCommon { text url }  fragment SiteCornerImageFragment on SiteCornerImage { image { __typename ...SiteImageFragment } description }  fragment SiteLinkedCornerFragment on SiteLinkedCorner { title siteName active subtitle1 image1 { __typename ...SiteImageFragment } cta1 { __typename ...SiteCommonFragment } description1 subtitle2 image2 { __typename ...SiteImageFragment } description2 subtitle3 image3 { __typename ...SiteImageFragment } description3 subtitle4 cornerImage { __typename ...SiteCornerImageFragment } description4 cta4 { __typename ...SiteCommonFragment } logo { __typename ...SiteImageFragment } }"
  }
}
