/*
 * Describes one GraphQL query that fetches local events for a list of IDs, in the shape the Apollo
 * runtime needs to send it and parse the reply. The runtime reads id, document and name to build
 * the request. It calls serializeVariables to write localEventsIds as JSON and uses adapter to
 * turn the response into Data. Each returned item keeps its __typename next to the parsed
 * SiteLocalEventFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetSiteLocalEventsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetSiteLocalEventsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment
import com.elsavia.data.models.graphql.selections.GetSiteLocalEventsQuerySelections

data class GetSiteLocalEventsQuery(
  val localEventsIds: List<String>
) : Query<GetSiteLocalEventsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Delegates to the variables adapter, which receives this instance so it can read
    // localEventsIds.
    GetSiteLocalEventsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetSiteLocalEventsQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the runtime the compiled selection tree rooted at the schema's Query type under the
   * field name "data".
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.elsavia.data.models.graphql.type.Query.type).selections(
      GetSiteLocalEventsQuerySelections.__root).build()

  data class Data(
    val getSiteLocalEvents: List<GetSiteLocalEvent>
  ) : Query.Data

  data class GetSiteLocalEvent(
    val __typename: String,
    val siteLocalEventFragment: SiteLocalEventFragment
  )

  companion object {
    /**
     * The fragment definitions follow the operation in the same string because the query and
     * SiteLocalEventFragment spread them by name. The variable is declared [String!]!, matching
     * the non-null List<String> property.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetSiteLocalEvents(${'$'}localEventsIds: [String!]!) { getSiteLocalEvents(localEventsIds: ${'$'}localEventsIds) { __typename ...SiteLocalEventFragment } }  fragment SiteImageFragment on SiteImage { url alternateText }  fragment SiteCommonFragment on SiteCommon { text url }  fragment SiteLocalEventFragment on SiteLocalEvent { details siteName image { __typename ...SiteImageFragment } date dateFin heure description descriptionActualites cta { __typename ...SiteCommonFragment } active }"

    /**
     * Operation unique identifier.
     */
    const val OPERATION_ID: String = "5f122189c6c48abcf74f2f6ac4bde6d0d10e24d13c2c4a360e58d1288dab2cbb"

    const val OPERATION_NAME: String = "GetSiteLocalEvents"
  }
}
