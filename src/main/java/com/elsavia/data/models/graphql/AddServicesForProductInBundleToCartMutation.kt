/*
 * Defines the Apollo mutation that attaches services to a product in a cart bundle, sending one
 * InputServiceProduct variable. The client writes that variable through serializeVariables and
 * sends the text that document() returns. It parses the reply with the adapter from adapter() into
 * Data, which wraps AddServiceProductToCart and its CartFragment. The generated adapter and
 * selection objects do the JSON and field work, and this class only routes calls to them.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.AddServicesForProductInBundleToCartMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.AddServicesForProductInBundleToCartMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CartFragment
import com.elsavia.data.models.graphql.selections.AddServicesForProductInBundleToCartMutationSelections
import com.elsavia.data.models.graphql.type.InputServiceProduct

data class AddServicesForProductInBundleToCartMutation(
  val inputServiceProduct: InputServiceProduct
) : Mutation<AddServicesForProductInBundleToCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Hands off to the generated variables adapter, which writes inputServiceProduct into the JSON
    // writer; withDefaultValues is passed through unchanged.
    AddServicesForProductInBundleToCartMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() lifts the generated Data adapter so that it reads a JSON object; because
   * addServiceProductToCart is non-null, the reply must contain that field.
   */
  override fun adapter(): Adapter<Data> =
      AddServicesForProductInBundleToCartMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the response as a field named "data" of the schema's Mutation type, with the
   * generated selections mirroring the fields requested in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.type
  ).selections(AddServicesForProductInBundleToCartMutationSelections.__root).build()

  data class Data(
    val addServiceProductToCart: AddServiceProductToCart
  ) : Mutation.Data

  /**
   * The document requests __typename alongside ...CartFragment, so both values arrive in the same
   * response object.
   */
  data class AddServiceProductToCart(
    val __typename: String,
    val cartFragment: CartFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "76f0710f217475674950ff0e9658f7f8bfd87be72cd96fc679fcdaa8d02cccc6"

    /**
     * The getter builds the string on each access; ${'$'} yields a literal dollar sign so that
     * Kotlin does not treat $inputServiceProduct as a template, and both fragment definitions are
     * sent because CartFragment spreads CartProductFragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddServicesForProductInBundleToCart(${'$'}inputServiceProduct: InputServiceProduct!) { addServiceProductToCart(inputServiceProduct: ${'$'}inputServiceProduct) { __typename ...CartFragment } }  fragment CartProductFragment on CartProduct { offerId lineItemId isEligibleBuyback }  fragment CartFragment on Cart { totalQuantity id firstProductAdded { __typename ...CartProductFragment } lastProductAdded { __typename ...CartProductFragment } bundleProducts { __typename ...CartProductFragment } }"

    const val OPERATION_NAME: String = "AddServicesForProductInBundleToCart"
  }
}
