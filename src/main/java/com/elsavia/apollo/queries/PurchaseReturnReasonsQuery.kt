/*
 * Describes one GraphQL query, which takes no variables, for the Apollo runtime: it supplies the
 * operation text, name and id for the request, writes no variables, and parses the reply through
 * the generated response adapter into Data. The reply nests a PurchaseReturnReasons object that
 * carries its __typename and keeps the spread fragment's fields as a separate
 * PurchaseReturnReasonsFragment value.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.PurchaseReturnReasonsQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.PurchaseReturnReasonsFragment
import com.elsavia.apollo.queries.selections.PurchaseReturnReasonsQuerySelections

class PurchaseReturnReasonsQuery : Query<PurchaseReturnReasonsQuery.Data> {
  /**
   * The class has no properties, so every instance is interchangeable and any two objects of
   * exactly this class compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null || other::class != this::class) return false
    return true
  }

  /**
   * Returns the class hash, so all instances, being equal, share one hash code.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = PurchaseReturnReasonsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
    )
          .selections(PurchaseReturnReasonsQuerySelections.__root)
          .build()
  }

  // The query has no variables to serialize.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  data class Data(
    val purchaseReturnReasons: PurchaseReturnReasons
  ) : Query.Data

  data class PurchaseReturnReasons(
    val __typename: String,
    val purchaseReturnReasonsFragment: PurchaseReturnReasonsFragment
  )

  companion object {
    const val OPERATION_ID: String = "c529767f8c452ebc57207c04faec76626d497a6211f294f87349d2176bde6216"

    const val OPERATION_NAME: String = "PurchaseReturnReasons"

    /**
     * The fragment definition is appended because the query spreads
     * ...PurchaseReturnReasonsFragment, and GraphQL requires every spread fragment to be defined
     * in the same document that is sent.
     */
    val OPERATION_DOCUMENT: String
      get() =
                "query PurchaseReturnReasons { purchaseReturnReasons { __typename ...PurchaseReturnReasonsFragment } } "  + " fragment PurchaseReturnReasonsFragment on PurchaseReturnReasons { options }"
  }
}
