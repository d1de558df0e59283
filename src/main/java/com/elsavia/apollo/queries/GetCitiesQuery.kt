/*
 * Describes a GraphQL query that lists the cities for a given zip code and connects it to the
 * Apollo runtime in the same way as the other query class. The companion constants supply its
 * identity and text, the variables adapter writes zipCode, and the response adapter builds Data.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetCitiesQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetCitiesQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.CityFragment
import com.elsavia.apollo.queries.selections.GetCitiesQuerySelections

data class GetCitiesQuery(
  val zipCode: String
) : Query<GetCitiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    GetCitiesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetCitiesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
  )
    .selections(GetCitiesQuerySelections.__root)
    .build()

  /**
   * getCities is a non-nullable list, so callers need no null check, and each entry wraps one
   * CityFragment together with its __typename.
   */
  data class Data(
    val getCities: List<GetCity>
  ) : Query.Data

  data class GetCity(
    val __typename: String,
    val cityFragment: CityFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "16e0a8aa10188af72e96d768dcabe49087b1256487c48c14c634931a115995c5"

    /**
     * The same ${'$'} escape keeps $zipCode literal. The CityFragment definition is appended
     * because the query spreads it and the server needs it in the same text.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCities(${'$'}zipCode: String!) { getCities(zipCode: ${'$'}zipCode) { __typename ...CityFragment } }  fragment CityFragment on City { zipCode inseeCode cityName countryCode }"

    const val OPERATION_NAME: String = "GetCities"
  }
}
