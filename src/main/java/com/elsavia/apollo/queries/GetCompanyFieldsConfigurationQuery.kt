/*
 * Defines a GraphQL query with no variables that fetches a list of fields, each with coded values
 * that carry their own coded functions. Apollo sends the id, name or document text, then parses
 * the response through the response adapter into the nested Data classes. rootField ties the
 * selection tree to the schema's Query type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetCompanyFieldsConfigurationQuery_ResponseAdapter
import com.elsavia.apollo.queries.selections.GetCompanyFieldsConfigurationQuerySelections

class GetCompanyFieldsConfigurationQuery(
) : Query<GetCompanyFieldsConfigurationQuery.Data> {

  /**
   * Any two instances of this class are equal because the query has no variables that could tell
   * them apart, and hashCode below agrees with this.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  /**
   * The lists and strings here and in the classes below are declared non-null, so a result object
   * must contain every one of them.
   */
  data class Data(
    val getCompanyFieldsConfiguration: List<GetCompanyFieldsConfiguration>,
  ) : Query.Data

  data class GetCompanyFieldsConfiguration(
    val field: String,
    val values: List<Value>,
  )

  data class Value(
    val code: String,
    val label: String,
    val functions: List<Function>,
  )

  data class Function(
    val code: String,
    val label: String,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the Data adapter so it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetCompanyFieldsConfigurationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.elsavia.apollo.queries.type.Query.type
  )
    .selections(GetCompanyFieldsConfigurationQuerySelections.__root)
    .build()

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
  }

  companion object {
    const val OPERATION_ID: String = "64053ad5baff40a2d122461ce880fc5cc365880594d807c790b549c8a6224477"

    /**
     * The field names in this text must match the ones the response adapter and the selections
     * object read.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCompanyFieldsConfiguration { getCompanyFieldsConfiguration { field values { code label functions { code label } } } }"

    const val OPERATION_NAME: String = "GetCompanyFieldsConfiguration"
  }
}
