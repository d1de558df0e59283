/*
 * Describes a GraphQL query with no variables that fetches the purchase cancellation reason
 * options. Because it has no state, equality and hashing depend only on the class. Variable
 * serialization writes nothing. The generated response adapter parses the result into Data, which
 * holds PurchaseCancellationReasons with its fragment.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.PurchaseCancellationReasonsQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.PurchaseCancellationReasonsFragment
import com.elsavia.apollo.queries.selections.PurchaseCancellationReasonsQuerySelections

class PurchaseCancellationReasonsQuery : Query<PurchaseCancellationReasonsQuery.Data> {
  /**
   * Any two instances are equal, since none carries data. Null yields false.
   */
  override fun equals(other: Any?): Boolean = other?.let { this::class == it::class} ?:false

  /**
   * Agrees with equals: every instance hashes to the same class-based value.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  override fun adapter(): Adapter<Data> = PurchaseCancellationReasonsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  )
  .selections(selections = PurchaseCancellationReasonsQuerySelections.__root)
  .build()

  data class Data(
    val purchaseCancellationReasons: PurchaseCancellationReasons
  ) : Query.Data

  /**
   * The options list itself is reached through the fragment, which selects the options field.
   */
  data class PurchaseCancellationReasons(
    val __typename: String,
    val purchaseCancellationReasonsFragment: PurchaseCancellationReasonsFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "f6b781a953f7e05dce3cc7d0b217fdb662d3e2d9d92bdaca33850cb6c435a533"

    /**
     * Holds a single fragment. With no variables, no dollar-sign escapes are needed.
     */
    val OPERATION_DOCUMENT: String = """
    query PurchaseCancellationReasonsQuery { purchaseCancellationReasons { __typename ...PurchaseCancellationReasonsFragment } }  fragment PurchaseCancellationReasonsFragment on PurchaseCancellationReasons { options }
    """.trimIndent()

    /**
     * The name keeps the "Query" suffix exactly as it is written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "PurchaseCancellationReasonsQuery"
  }
}
