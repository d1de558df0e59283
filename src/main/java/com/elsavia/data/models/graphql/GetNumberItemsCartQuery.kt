/*
 * Defines a GraphQL query that asks for the item count of a cart, given an optional cart id and an
 * optional anonymous user id. Both variables default to Optional.Absent, so a caller can leave
 * either one out. The Apollo runtime builds the request from id(), document() and name(), and
 * writes the variables through serializeVariables. It then parses the response JSON through
 * adapter() into Data, where the result is held inside a CartFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetNumberItemsCartQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetNumberItemsCartQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CartFragment
import com.elsavia.data.models.graphql.selections.GetNumberItemsCartQuerySelections

/**
 * Get the number of items for a cart
 */
data class GetNumberItemsCartQuery(
  val cartId: Optional<String?> = Optional.Absent,
  val anonymousUserId: Optional<String?> = Optional.Absent
) : Query<GetNumberItemsCartQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Apollo omits Absent variables from the JSON, but writes Optional.Present(null) as an
    // explicit null. For example, passing only cartId sends just that one key.
    GetNumberItemsCartQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetNumberItemsCartQuery_ResponseAdapter.Data.obj()

  /**
   * The name "data" matches the top-level key of a GraphQL response body.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.data.models.graphql.type.Query.type
    ).selections(GetNumberItemsCartQuerySelections.__root).build()

  /**
   * The Kotlin type makes getNumberItemsCart non-null, so Data always carries a single cart
   * result.
   */
  data class Data(
    val getNumberItemsCart: GetNumberItemsCart
  ) : Query.Data

  /**
   * The cart fields, such as totalQuantity and id, are reached through cartFragment. __typename is
   * selected next to the spread in the document.
   */
  data class GetNumberItemsCart(
    val __typename: String,
    val cartFragment: CartFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "c1a3a7a4a31116304faaf3eafd7083ab7817e3d7abbe1e542d3e19055602d589"

    /**
     * The string includes CartFragment and CartProductFragment because the server must receive
     * every fragment definition that the query spreads.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """
        query GetNumberItemsCart(${'$'}cartId: String, ${'$'}anonymousUserId: String) { getNumberItemsCart(cartId: ${'$'}cartId, anonymousUserId: ${'$'}anonymousUserId) { __typename ...CartFragment } }  fragment CartProductFragment on CartProduct { offerId lineItemId isEligibleBuyback }  fragment CartFragment on Cart { totalQuantity id firstProductAdded { __typename ...CartProductFragment } lastProductAdded { __typename ...CartProductFragment } bundleProducts { __typename ...CartProductFragment } }
        """.trimIndent()

    /**
     * Must equal the operation name written after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetNumberItemsCart"
  }
}
