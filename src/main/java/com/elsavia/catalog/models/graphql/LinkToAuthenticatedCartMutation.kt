/*
 * Describes one GraphQL mutation for the Apollo client. Each instance carries the
 * anonymousUserInfo argument, which serializeVariables writes out through the generated variables
 * adapter. The response JSON is parsed by the response adapter into Data, which holds the linked
 * cart's id. id(), document() and name() only return the companion constants, so the operation
 * text, its id and its name must stay consistent with one another. rootField() binds the selection
 * set to the schema's Mutation type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.LinkToAuthenticatedCartMutation_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.LinkToAuthenticatedCartMutation_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.LinkToAuthenticatedCartMutationSelections
import com.elsavia.catalog.models.graphql.type.AnonymousUserInfo
import java.io.IOException

/**
 * Link anonymous cart to authenticated user
 */
data class LinkToAuthenticatedCartMutation(
  val anonymousUserInfo: AnonymousUserInfo,
) : Mutation<LinkToAuthenticatedCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole instance so the adapter can read anonymousUserInfo and write it as the
    // $anonymousUserInfo variable that OPERATION_DOCUMENT declares as non-null.
    LinkToAuthenticatedCartMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LinkToAuthenticatedCartMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = com.elsavia.catalog.models.graphql.type.Mutation.type
      ).selections(
          selections = LinkToAuthenticatedCartMutationSelections.root
      ).build()

  data class Data(
    val linkToAuthenticatedCart: LinkToAuthenticatedCart,
  ) : Mutation.Data

  /**
   * Holds only id because the document selects only id under linkToAuthenticatedCart.
   */
  data class LinkToAuthenticatedCart(
    val id: String,
  )

  companion object {
    /**
     * Returned by id(). It stays paired with OPERATION_DOCUMENT, so a change to the document text
     * also needs a matching change here.
     */
    const val OPERATION_ID: String =
        "835574346bba75b716a2292aadc106a1ed43122c725e772c42a9c19a547ec756"

    const val OPERATION_DOCUMENT: String =
        "mutation linkToAuthenticatedCart(${'$'}anonymousUserInfo: AnonymousUserInfo!) { linkToAuthenticatedCart(anonymousUserInfo: ${'$'}anonymousUserInfo) { id } }"

    const val OPERATION_NAME: String = "linkToAuthenticatedCart"
  }
}
