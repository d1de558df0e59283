/*
 * Describes the AddBuybackProductToCart GraphQL mutation for the Apollo client. It carries one
 * InputBuybackCart variable and exposes the fixed operation id, name and query text. Writing the
 * variables and parsing the response are handed to separate generated adapter objects. The
 * response is read into Data, whose single field holds the typename and the cart fields chosen by
 * CartFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.AddBuybackProductToCartMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.AddBuybackProductToCartMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CartFragment
import com.elsavia.data.models.graphql.selections.AddBuybackProductToCartMutationSelections
import com.elsavia.data.models.graphql.type.InputBuybackCart

/**
 * add products to a buyback cart
 */
data class AddBuybackProductToCartMutation(
  val inputBuybackCart: InputBuybackCart,
) : Mutation<AddBuybackProductToCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Writes inputBuybackCart into the variables JSON, passing withDefaultValues to the adapter
    // unchanged.
    AddBuybackProductToCartMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Parses the response's data object into Data through the generated response adapter wrapped by
   * obj().
   */
  override fun adapter(): Adapter<Data> = AddBuybackProductToCartMutation_ResponseAdapter.Data.obj()

  /**
   * Root field named data, typed as the schema's Mutation type, whose selections mirror the fields
   * requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.Companion.type
  ).selections(AddBuybackProductToCartMutationSelections.__root).build()

  data class Data(
    val addBuybackProductToCart: AddBuybackProductToCart,
  ) : Mutation.Data

  /**
   * The fields of CartFragment are read from the same response object that supplies __typename.
   */
  data class AddBuybackProductToCart(
    val __typename: String,
    val cartFragment: CartFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "689ce3c514a4a7515c1725ee79b3fee35847d3fe6cfa87db899d88cf583e8e54"

    const val OPERATION_NAME: String = "AddBuybackProductToCart"

    /**
     * Holds the mutation followed by the CartFragment and CartProductFragment definitions it
     * spreads, so one string carries every fragment the server needs. ${'$'} emits a literal
     * dollar sign before the variable name.
     */
    val OPERATION_DOCUMENT: String =
        "mutation AddBuybackProductToCart(${'$'}inputBuybackCart: InputBuybackCart!) { addBuybackProductToCart(inputBuybackCart: ${'$'}inputBuybackCart) { __typename ...CartFragment } }  fragment CartProductFragment on CartProduct { offerId lineItemId isEligibleBuyback }  fragment CartFragment on Cart { totalQuantity id firstProductAdded { __typename ...CartProductFragment } lastProductAdded { __typename ...CartProductFragment } bundleProducts { __typename ...CartProductFragment } }"
  }
}
