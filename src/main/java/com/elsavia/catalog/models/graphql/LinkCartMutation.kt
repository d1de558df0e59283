/*
 * Describes the linkCart GraphQL mutation for Apollo. document() supplies the operation text,
 * rootField() ties the Mutation root type to the selections in LinkCartMutationSelections, and
 * adapter() returns the parser that turns the JSON reply into Data holding one CreateLinkedCart.
 * The operation takes no arguments, so serializeVariables writes nothing.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.LinkCartMutation_ResponseAdapter
import com.elsavia.catalog.models.graphql.selections.LinkCartMutationSelections

class LinkCartMutation : Mutation<LinkCartMutation.Data> {
  /**
   * obj() wraps the field adapter so the enclosing JSON object is opened and closed around its
   * field loop.
   */
  override fun adapter(): Adapter<Data> = LinkCartMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", 
      type = com.elsavia.catalog.models.graphql.type.Mutation.type
    ).selections(
      selections = LinkCartMutationSelections.root
    ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  data class CreateLinkedCart(
    val id: String,
    val totalQuantity: Int,
  )

  /**
   * createLinkedCart cannot be null, and the response adapter throws through !! if the reply lacks
   * it.
   */
  data class Data(
    val createLinkedCart: CreateLinkedCart,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "094a516d8fab1103d8c86a3ff1329d9a3f93364df5510d00194bd01a06adccb3"

    const val OPERATION_NAME: String = "linkCart"

    const val OPERATION_DOCUMENT: String =
        "mutation linkCart { createLinkedCart { id totalQuantity } }"
  }
}
