/*
 * Describes the RequestCallFromFavoriteSeller GraphQL mutation, which sends one
 * InputRequestCallFavoriteSeller value and gets back a Boolean. Apollo writes the variable through
 * serializeVariables, sends document() under name() and id(), and reads the reply with adapter(),
 * which builds Data. rootField() gives the same selection as a tree rooted at the schema's
 * Mutation type.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.RequestCallFromFavoriteSellerMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.RequestCallFromFavoriteSellerMutation_VariablesAdapter
import com.elsavia.data.models.graphql.selections.RequestCallFromFavoriteSellerMutationSelections
import com.elsavia.data.models.graphql.type.InputRequestCallFavoriteSeller

data class RequestCallFromFavoriteSellerMutation(
  val inputRequestCall: InputRequestCallFavoriteSeller,
) : Mutation<RequestCallFromFavoriteSellerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance to the generated variables adapter so that it can read
    // inputRequestCall, and forwards withDefaultValues unchanged.
    RequestCallFromFavoriteSellerMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      RequestCallFromFavoriteSellerMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.elsavia.data.models.graphql.type.Mutation.type)
          .selections(RequestCallFromFavoriteSellerMutationSelections.__root)
          .build()

  /**
   * The field is a scalar with no subselection, so Data holds only the non-null Boolean from
   * requestCallFromFavoriteSeller.
   */
  data class Data(
    val requestCallFromFavoriteSeller: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "1c8bc29cc4ba102dcf8d7d7a968efa27e58757c1ad0675a6f6da3b6cf867f165"

    /**
     * The input type is declared non-null, matching the non-null constructor property.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RequestCallFromFavoriteSeller(${'$'}inputRequestCall: InputRequestCallFavoriteSeller!) { requestCallFromFavoriteSeller(inputRequestCall: ${'$'}inputRequestCall) }"

    const val OPERATION_NAME: String = "RequestCallFromFavoriteSeller"
  }
}
