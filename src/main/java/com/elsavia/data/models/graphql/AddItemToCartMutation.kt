/*
 * Describes the AddItemToCart GraphQL mutation for Apollo, carrying one InputCart variable. When
 * run, Apollo writes the variables through serializeVariables, sends the document, then decodes
 * the reply with adapter() into Data. rootField gives Apollo the same selection tree in compiled
 * form.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.adapter.AddItemToCartMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.AddItemToCartMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CartFragment
import com.elsavia.data.models.graphql.selections.AddItemToCartMutationSelections
import com.elsavia.data.models.graphql.type.InputCart
import com.apollographql.apollo.api.obj

/**
 * Being a data class, two instances with equal inputCart values are equal and hash alike.
 */
public data class AddItemToCartMutation(
  public val inputCart: InputCart,
) : Mutation<AddItemToCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this whole instance so the adapter can read inputCart; withDefaultValues is forwarded
    // unchanged.
    AddItemToCartMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddItemToCartMutation_ResponseAdapter.Data.obj()

  /**
   * A new root is built on each call: "data" typed as the schema's Mutation, with child fields
   * taken from the selections object.
   */
  override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Mutation.type
        ).selections(
            selections = AddItemToCartMutationSelections.__root
        ).build()
    }

  /**
   * __typename is asked for beside the fragment spread, so the reply names the returned object's
   * concrete type, while the cart fields live in cartFragment.
   */
  public data class AddItemToCart(
    public val __typename: String,
    public val cartFragment: CartFragment,
  )

  public data class Data(
    public val addItemToCart: AddItemToCart,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "0cdf16b196bdc27b1fabdc9e7db128b039e4957a631fcfb5b2ffbbd149cde173"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would begin a Kotlin string template;
     * the fragment definitions are appended so the text stands on its own.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation AddItemToCart(${'$'}inputCart: InputCart!) { addItemToCart(inputCart: ${'$'}inputCart) { __typename ...CartFragment } }  fragment CartProductFragment on CartProduct { offerId lineItemId isEligibleBuyback }  fragment CartFragment on Cart { totalQuantity id firstProductAdded { __typename ...CartProductFragment } lastProductAdded { __typename ...CartProductFragment } bundleProducts { __typename ...CartProductFragment } }"

    /**
     * Matches the name written after "mutation" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "AddItemToCart"
  }
}
