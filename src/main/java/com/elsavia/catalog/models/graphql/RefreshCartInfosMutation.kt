/*
 * Defines a GraphQL mutation that sends an optional cart id and reads back that cart's id and
 * total quantity. The id, document and name that the client sends come from the companion
 * constants. serializeVariables hands this instance to the generated variables adapter. adapter()
 * parses the JSON response into Data, and rootField() links the mutation's selections to the
 * schema's Mutation type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.RefreshCartInfosMutation_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.RefreshCartInfosMutation_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.RefreshCartInfosMutationSelections

data class RefreshCartInfosMutation(
  val cartId: Optional<String> = Optional.Absent
) : Mutation<RefreshCartInfosMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The adapter reads cartId from this instance, so all variables come from the constructor.
    RefreshCartInfosMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter so Data is parsed from the response's JSON object.
   */
  override fun adapter(): Adapter<Data> = RefreshCartInfosMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Mutation.type
  )
    .selections(RefreshCartInfosMutationSelections.root)
    .build()

  data class Data(
    val refreshCartInfos: RefreshCartInfos
  ) : Mutation.Data

  /**
   * Both fields are non-null, matching "id totalQuantity" in the document, so a response that
   * omits them cannot be parsed into this class.
   */
  data class RefreshCartInfos(
    val id: String,
    val totalQuantity: Int
  )

  companion object {
    const val OPERATION_ID: String =
        "40a198af0a5b1c47b96b3f45143e9b189c50bcd886ef353147d8c6e33df32425"

    const val OPERATION_DOCUMENT: String =
        "mutation refreshCartInfos(\$cartId: String) { refreshCartInfos(cartId: \$cartId) { id totalQuantity } }"

    const val OPERATION_NAME: String = "refreshCartInfos"
  }
}
