/*
 * Defines an argument-free GraphQL query that returns, for each UserFieldType, its allowed values
 * as a code, a long label and an optional short label. An Apollo client sends it using id(),
 * document() and name(). It decodes the JSON reply into Data through adapter(), and reads
 * rootField() when writing to or reading from a normalized cache.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetUserFieldsConfigurationQuery_ResponseAdapter
import com.elsavia.data.models.graphql.selections.GetUserFieldsConfigurationQuerySelections
import com.elsavia.data.models.graphql.type.UserFieldType

class GetUserFieldsConfigurationQuery(
) : Query<GetUserFieldsConfigurationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables, so nothing is written whatever
   * withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = GetUserFieldsConfigurationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetUserFieldsConfigurationQuerySelections.__root).build()

  /**
   * Every instance equals every other because the class carries no fields, and hashCode matches
   * this by hashing only the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()


  data class Data(
    val getUserFieldsConfiguration: List<GetUserFieldsConfiguration>
  ) : Query.Data

  data class GetUserFieldsConfiguration(
    val field: UserFieldType,
    val values: List<Value>
  )

  /**
   * Only shortLabel is nullable, while code and longLabel must be non-null in the reply.
   */
  data class Value(
    val code: String,
    val longLabel: String,
    val shortLabel: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "4e2b89a7f300bfa1f878f37628e79a754973657723446f823b3bdcffbb3212e3"

    val OPERATION_DOCUMENT: String
      get() = "query GetUserFieldsConfiguration { getUserFieldsConfiguration { field values { code longLabel shortLabel } } }"

    const val OPERATION_NAME: String = "GetUserFieldsConfiguration"
  }
}
