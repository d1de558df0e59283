/*
 * Describes one GraphQL mutation that sends an InputRequestCallFavoriteSeller value and reads back
 * a single Boolean. The Apollo runtime calls serializeVariables to write inputRequestCall into the
 * request JSON, identifies the operation through id(), name() and document(), then parses the
 * response through adapter() into Data. rootField() gives the same response shape as a compiled
 * selection tree. The operation strings live in the companion object, so every instance shares
 * them.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.RequestCallFromFavoriteSellerMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.RequestCallFromFavoriteSellerMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.RequestCallFromFavoriteSellerMutationSelections
import com.elsavia.apollo.queries.type.InputRequestCallFavoriteSeller

data class RequestCallFromFavoriteSellerMutation(
  val inputRequestCall: InputRequestCallFavoriteSeller
) : Mutation<RequestCallFromFavoriteSellerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this instance to the generated variables adapter so it can read inputRequestCall;
    // withDefaultValues is forwarded unchanged.
    RequestCallFromFavoriteSellerMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RequestCallFromFavoriteSellerMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(RequestCallFromFavoriteSellerMutationSelections.__root).build()

  /**
   * The field is a non-nullable Boolean, so a null value cannot be held by this class.
   */
  data class Data(
    val requestCallFromFavoriteSeller: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "1c8bc29cc4ba102dcf8d7d7a968efa27e58757c1ad0675a6f6da3b6cf867f165"

    const val OPERATION_NAME: String = "RequestCallFromFavoriteSeller"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation $OPERATION_NAME(${'$'}inputRequestCall: InputRequestCallFavoriteSeller!) { requestCallFromFavoriteSeller(inputRequestCall: ${'$'}inputRequestCall) }"
  }
}
