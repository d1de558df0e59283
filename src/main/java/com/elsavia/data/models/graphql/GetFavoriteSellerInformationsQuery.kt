/*
 * Defines a GraphQL query that looks up the favorite seller for one staff id and returns that
 * employee's first name, last name, site id and site label. The Apollo runtime uses
 * serializeVariables to write staffId into the request. It sends OPERATION_DOCUMENT under
 * OPERATION_NAME, then decodes the JSON reply into Data through adapter(). Data.getFavoriteSeller
 * is nullable, so a reply without a seller still decodes.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetFavoriteSellerInformationsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetFavoriteSellerInformationsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.EmployeeFragment
import com.elsavia.data.models.graphql.selections.GetFavoriteSellerInformationsQuerySelections

data class GetFavoriteSellerInformationsQuery(
  val staffId: String,
) : Query<GetFavoriteSellerInformationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetFavoriteSellerInformationsQuery_VariablesAdapter.serializeVariables(writer, this,
          customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetFavoriteSellerInformationsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as Query, and its selections come from __root; they
   * must list the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetFavoriteSellerInformationsQuerySelections.__root).build()

  data class Data(
    val getFavoriteSeller: GetFavoriteSeller?,
  ) : Query.Data

  /**
   * The employee fields are held in EmployeeFragment, which matches the fragment spread in the
   * document, with __typename alongside it.
   */
  data class GetFavoriteSeller(
    val __typename: String,
    val employeeFragment: EmployeeFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "07a18456bb751add9c642c7d7e359fc20495915fe20a0dbb6fe4e957eef32cb4"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String = """
    query GetFavoriteSellerInformations(${'$'}staffId: String!) { getFavoriteSeller(staffId: ${'$'}staffId) { __typename ...EmployeeFragment } }  fragment EmployeeFragment on Employee { firstName lastName siteId siteLabel }
    """.trimIndent()

    const val OPERATION_NAME: String = "GetFavoriteSellerInformations"
  }
}
