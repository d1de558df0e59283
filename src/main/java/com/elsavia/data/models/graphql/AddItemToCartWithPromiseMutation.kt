/*
 * Describes the AddItemToCartWithPromise GraphQL mutation for Apollo, taking one InputCartPromise
 * variable. Its reply selects the same CartFragment as AddItemToCartMutation, so both give the
 * same cart shape under a different root field. Apollo writes the variable with
 * serializeVariables, sends OPERATION_DOCUMENT and reads the reply through adapter() into Data.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.adapter.AddItemToCartWithPromiseMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.AddItemToCartWithPromiseMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CartFragment
import com.elsavia.data.models.graphql.selections.AddItemToCartWithPromiseMutationSelections
import com.elsavia.data.models.graphql.type.InputCartPromise
import com.apollographql.apollo.api.obj

/**
 * Equality and hashing come from inputCartPromise alone, as it is the only constructor property.
 */
public data class AddItemToCartWithPromiseMutation(
  public val inputCartPromise: InputCartPromise,
) : Mutation<AddItemToCartWithPromiseMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter gets this instance, from which it reads inputCartPromise.
    AddItemToCartWithPromiseMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads the addItemToCartWithPromise object from the reply.
   */
  override fun adapter(): Adapter<Data> =
      AddItemToCartWithPromiseMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Mutation.type
    ).selections(
        selections = AddItemToCartWithPromiseMutationSelections.__root
    ).build()
  }

  /**
   * Holds the returned object's __typename, with its cart fields kept in cartFragment instead of
   * being copied here.
   */
  public data class AddItemToCartWithPromise(
    public val __typename: String,
    public val cartFragment: CartFragment,
  )

  public data class Data(
    public val addItemToCartWithPromise: AddItemToCartWithPromise,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "06f71089a38d89a8c58c56f7e7b21d54b56106079f6b442e9fe30e70cd45d895"

    /**
     * The query text is returned from a getter, not a const; ${'$'} keeps the variable marker from
     * being read as a Kotlin template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation AddItemToCartWithPromise(${'$'}inputCartPromise: InputCartPromise!) { addItemToCartWithPromise(inputCartPromise: ${'$'}inputCartPromise) { __typename ...CartFragment } }  fragment CartProductFragment on CartProduct { offerId lineItemId isEligibleBuyback }  fragment CartFragment on Cart { totalQuantity id firstProductAdded { __typename ...CartProductFragment } lastProductAdded { __typename ...CartProductFragment } bundleProducts { __typename ...CartProductFragment } }"

    /**
     * Matches the operation name inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "AddItemToCartWithPromise"
  }
}
