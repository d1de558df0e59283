/*
 * Defines a GraphQL query with no variables that fetches a list of field configurations, each
 * pairing a UserFieldType with its allowed values, and each value carries a code, a long label and
 * an optional short label. The Apollo runtime reads id, document and name from the companion
 * constants. It parses the JSON response through the response adapter into Data. rootField
 * describes the same selection tree, rooted at "data" on the schema Query type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetUserFieldsConfigurationQuery_ResponseAdapter
import com.elsavia.apollo.queries.selections.GetUserFieldsConfigurationQuerySelections
import com.elsavia.apollo.queries.type.UserFieldType

@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch")
class GetUserFieldsConfigurationQuery : Query<GetUserFieldsConfigurationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Equality compares only the runtime class, so all instances are equal and share one hash code;
   * this holds because the query has no variables, so any two instances describe the same request.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<Data> = GetUserFieldsConfigurationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(GetUserFieldsConfigurationQuerySelections.__root)
  .build()

  /**
   * Left empty because the document declares no variables, so nothing is written to the variables
   * JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * The list is typed non-null, so callers can rely on it being present, although it may contain
   * no entries.
   */
  data class Data(
    val getUserFieldsConfiguration: List<GetUserFieldsConfiguration>
  ) : Query.Data

  data class GetUserFieldsConfiguration(
    val field: UserFieldType,
    val values: List<Value>
  )

  /**
   * Only shortLabel may be null; code and longLabel are typed as always present.
   */
  data class Value(
    val code: String,
    val longLabel: String,
    val shortLabel: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "4e2b89a7f300bfa1f878f37628e79a754973657723446f823b3bdcffbb3212e3"

    val OPERATION_DOCUMENT: String =
        "query GetUserFieldsConfiguration { getUserFieldsConfiguration { field values { code longLabel shortLabel } } }"

    const val OPERATION_NAME: String = "GetUserFieldsConfiguration"
  }
}
