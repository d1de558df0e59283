/*
 * Describes the checkCartFidelity GraphQL query to the Apollo runtime. An instance holds the
 * cartId variable, and the runtime reads its id, document text and name. It calls
 * serializeVariables to write cartId, then decodes the reply through adapter() into Data, whose
 * CheckCartFidelity carries the hasLoyalty and canEarn flags.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.adapter.CheckCartFidelityQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.CheckCartFidelityQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.CheckCartFidelityQuerySelections
import java.io.IOException
import com.apollographql.apollo3.api.obj

data class CheckCartFidelityQuery(
    val cartId: String
) : Query<CheckCartFidelityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter reads cartId from this instance, so any change to the
    // query's variables must be matched there.
    CheckCartFidelityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object; both flags are non-null Booleans, so a
   * reply lacking either cannot be built into Data.
   */
  override fun adapter(): Adapter<Data> = CheckCartFidelityQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(ROOT_FIELD_NAME,
      com.elsavia.catalog.models.graphql.type.Query.type).selections(CheckCartFidelityQuerySelections.root).build()

  data class Data(
    val checkCartFidelity: CheckCartFidelity
  ) : Query.Data

  data class CheckCartFidelity(
    val hasLoyalty: Boolean,
    val canEarn: Boolean
  )

  companion object {
    const val OPERATION_ID: String = "278151c5a9f71d769d6c6f5d9841db74fff5771b5a7e2693af7df86b1f6a9356"

    /**
     * ${'$'} puts a literal dollar sign in the text, so Kotlin does not read $cartId as a string
     * template.
     */
    const val OPERATION_DOCUMENT: String =
        "query checkCartFidelity(${'$'}cartId: String!) { checkCartFidelity(cartId: ${'$'}cartId) { hasLoyalty canEarn } }"

    const val OPERATION_NAME: String = "checkCartFidelity"

    private const val ROOT_FIELD_NAME: String = "data"
  }
}
