/*
 * Describes a GraphQL query that asks for every city matching one zip code, returning each city's
 * name, INSEE code and zip code. Apollo writes the zipCode variable through serializeVariables and
 * sends it with the text from document(), the name from name() and the identifier from id(). It
 * then parses the reply through adapter() into Data. rootField() gives the tree of fields selected
 * under the root "data" object.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindCitiesQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FindCitiesQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.FindCitiesQuerySelections

/**
 * zipCode is declared String! in OPERATION_DOCUMENT, so it has no default and is written into the
 * variables on every request.
 */
data class FindCitiesQuery(
  val zipCode: String
) : Query<FindCitiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    FindCitiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FindCitiesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.catalog.models.graphql.type.Query.type
    ).selections(FindCitiesQuerySelections.root).build()

  /**
   * getCities is a non-null list of non-null items, so a zip code with no match comes back as an
   * empty list.
   */
  data class Data(
    val getCities: List<GetCity>
  ) : Query.Data

  data class GetCity(
    /**
     * The name of the city.
     */
    val cityName: String,
    /**
     * The INSEE code of the city.
     */
    val inseeCode: String,
    /**
     * The zip code of the city.
     */
    val zipCode: String
  )

  companion object {
    /**
     * The three fields selected here are the three properties of GetCity, so adding or removing
     * one means changing both.
     */
    const val OPERATION_DOCUMENT: String =
        "query findCities(${'$'}zipCode: String!) { getCities(zipCode: ${'$'}zipCode) { cityName inseeCode zipCode } }"

    const val OPERATION_ID: String =
        "b064ce1363bb343dd6d2a3b2a69e8cbb5f4cd82c70ad2dc0bc32ed4152befa77"

    /**
     * This is the same operation name as the one written after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "findCities"
  }
}
