/*
 * Describes a GraphQL mutation that sends one AnonymousUserInfo input to linkToAuthenticatedCart
 * and reads the resulting cart back through CartFragment. The client library calls
 * serializeVariables to write the variable, sends the request under OPERATION_NAME, and parses the
 * JSON reply into Data with adapter(), guided by the selection tree from rootField. Data holds one
 * LinkToAuthenticatedCart, which pairs the returned __typename with the cart fields.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.LinkToAuthenticatedCartMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.LinkToAuthenticatedCartMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CartFragment
import com.elsavia.data.models.graphql.selections.LinkToAuthenticatedCartMutationSelections
import com.elsavia.data.models.graphql.type.AnonymousUserInfo

/**
 * The input is non-nullable, which matches the required AnonymousUserInfo! variable in the
 * document, so every request carries it.
 */
data class LinkToAuthenticatedCartMutation(
  val anonymousUserInfo: AnonymousUserInfo
) : Mutation<LinkToAuthenticatedCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Writing is delegated to the variables adapter, which receives this instance and the
    // withDefaultValues flag unchanged.
    LinkToAuthenticatedCartMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the field-by-field Data adapter so that it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = LinkToAuthenticatedCartMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema Mutation type. Its selections must list the
   * same fields as OPERATION_DOCUMENT, or parsing will not line up with the reply.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.type
  )
        .selections(LinkToAuthenticatedCartMutationSelections.__root)
        .build()

  data class Data(
    val linkToAuthenticatedCart: LinkToAuthenticatedCart
  ) : Mutation.Data

  data class LinkToAuthenticatedCart(
    val __typename: String,
    val cartFragment: CartFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "23e20b3967e1077ea4d936c8814e9c0b466027b318968416c714294a221c181c"

    const val OPERATION_NAME: String = "LinkToAuthenticatedCart"

    /**
     * Both fragment definitions travel with the operation because CartFragment spreads
     * CartProductFragment. ${'$'} puts a literal dollar sign in the text, so Kotlin does not read
     * $anonymousUserInfo as a template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation LinkToAuthenticatedCart(${'$'}anonymousUserInfo: AnonymousUserInfo!) { linkToAuthenticatedCart(anonymousUserInfo: ${'$'}anonymousUserInfo) { __typename ...CartFragment } }  fragment CartProductFragment on CartProduct { offerId lineItemId isEligibleBuyback }  fragment CartFragment on Cart { totalQuantity id firstProductAdded { __typename ...CartProductFragment } lastProductAdded { __typename ...CartProductFragment } bundleProducts { __typename ...CartProductFragment } }"
  }
}
