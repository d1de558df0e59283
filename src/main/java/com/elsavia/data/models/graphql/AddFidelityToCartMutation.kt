/*
 * Describes the AddFidelityToCart GraphQL mutation for the Apollo client. It sends one
 * InputCartFidelity variable and reads back the updated cart. The fixed id, name and document come
 * from the companion constants. The variables adapter serializes the input, and the response
 * adapter builds Data, whose addFidelityToCart field holds the typename plus the CartFragment
 * fields.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.AddFidelityToCartMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.AddFidelityToCartMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CartFragment
import com.elsavia.data.models.graphql.selections.AddFidelityToCartMutationSelections
import com.elsavia.data.models.graphql.type.InputCartFidelity

/**
 * Adds to cart products purchasable  with fidelity card points.
 */
data class AddFidelityToCartMutation(
  val inputCartFidelity: InputCartFidelity,
) : Mutation<AddFidelityToCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Serializes inputCartFidelity as the operation's variables, forwarding withDefaultValues as
    // received.
    AddFidelityToCartMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Builds Data from the response's data object using the generated adapter wrapped by obj().
   */
  override fun adapter(): Adapter<Data> = AddFidelityToCartMutation_ResponseAdapter.Data.obj()

  /**
   * Root field named data on the schema's Mutation type, whose selections match the fields listed
   * in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.Companion.type
  ).selections(AddFidelityToCartMutationSelections.__root).build()

  data class Data(
    val addFidelityToCart: AddFidelityToCart,
  ) : Mutation.Data

  /**
   * __typename names the returned object's concrete type, and cartFragment holds the fields
   * CartFragment selects from that object.
   */
  data class AddFidelityToCart(
    val __typename: String,
    val cartFragment: CartFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "3d973b6e3e48d0ce1d130ccb9ab73dcd71a3f561fa222895b0d100631ede7333"

    const val OPERATION_NAME: String = "AddFidelityToCart"

    /**
     * Holds the mutation text plus both fragment definitions it spreads, with CartFragment nesting
     * CartProductFragment for the first, last and bundle products. ${'$'} produces the literal
     * dollar sign of the variable.
     */
    val OPERATION_DOCUMENT: String =
        "mutation AddFidelityToCart(${'$'}inputCartFidelity: InputCartFidelity!) { addFidelityToCart(inputCartFidelity: ${'$'}inputCartFidelity) { __typename ...CartFragment } }  fragment CartProductFragment on CartProduct { offerId lineItemId isEligibleBuyback }  fragment CartFragment on Cart { totalQuantity id firstProductAdded { __typename ...CartProductFragment } lastProductAdded { __typename ...CartProductFragment } bundleProducts { __typename ...CartProductFragment } }"
  }
}
