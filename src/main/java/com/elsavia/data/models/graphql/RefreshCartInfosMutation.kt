/*
 * Describes the RefreshCartInfos mutation, which takes an optional cartId and returns the cart
 * through the same CartFragment fields as the link mutation. The request and response flow is the
 * same: serializeVariables writes cartId, and adapter() with rootField's selections turns the
 * reply into Data holding one RefreshCartInfos.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.RefreshCartInfosMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.RefreshCartInfosMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CartFragment
import com.elsavia.data.models.graphql.selections.RefreshCartInfosMutationSelections

/**
 * Absent by default, so the variable is left out of the request. Optional.Present(null) would
 * instead send an explicit null, which the nullable String declaration allows.
 */
data class RefreshCartInfosMutation(
  val cartId: Optional<String? > = Optional.Absent
) : Mutation<RefreshCartInfosMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The variables adapter decides, from the Optional state, whether cartId is written at all.
    RefreshCartInfosMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RefreshCartInfosMutation_ResponseAdapter.Data.obj()

  /**
   * These selections must stay in step with the field list in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.type
  )
        .selections(RefreshCartInfosMutationSelections.__root)
        .build()

  data class Data(
    val refreshCartInfos: RefreshCartInfos
  ) : Mutation.Data

  data class RefreshCartInfos(
    val __typename: String,
    val cartFragment: CartFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "3f9013112c03278ce515eacc7dad47e8096665b9b149c6839e7b218d25e26aa1"

    const val OPERATION_NAME: String = "RefreshCartInfos"

    /**
     * CartProductFragment is included because CartFragment spreads it. ${'$'} produces the literal
     * dollar sign of $cartId.
     */
    val OPERATION_DOCUMENT: String =
        "mutation RefreshCartInfos(${'$'}cartId: String) { refreshCartInfos(cartId: ${'$'}cartId) { __typename ...CartFragment } }  fragment CartProductFragment on CartProduct { offerId lineItemId isEligibleBuyback }  fragment CartFragment on Cart { totalQuantity id firstProductAdded { __typename ...CartProductFragment } lastProductAdded { __typename ...CartProductFragment } bundleProducts { __typename ...CartProductFragment } }"
  }
}
