/*
 * Describes a GraphQL mutation with no variables that asks the server to create an anonymous cart
 * and returns its user id and cart id. The Apollo runtime reads id, document and name to send it.
 * It then parses the reply through the response adapter into Data, which holds a single
 * CreateAnonymousCart.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.CreateAnonymousCartMutation_ResponseAdapter
import com.elsavia.catalog.models.graphql.selections.CreateAnonymousCartMutationSelections

/**
 * The class has no constructor properties, so every instance produces the same request.
 */
class CreateAnonymousCartMutation : Mutation<CreateAnonymousCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the mutation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = CreateAnonymousCartMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Mutation.type
  ).selections(
    selections = CreateAnonymousCartMutationSelections.root
  ).build()

  data class Data(
    val createAnonymousCart: CreateAnonymousCart,
  ) : Mutation.Data

  /**
   * Both ids map directly to the selection { userId cartId } in the document.
   */
  data class CreateAnonymousCart(
    val userId: String,
    val cartId: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "f39accf6a931c59475bd832adb9104fdf4714233b173e547e952f460d3d9784b"

    /**
     * The mutation text takes no parameters, which is consistent with the empty
     * serializeVariables.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation createAnonymousCart { createAnonymousCart { userId cartId } }"

    const val OPERATION_NAME: String = "createAnonymousCart"
  }
}
