/*
 * Describes a GraphQL mutation for an Apollo Kotlin client that sends one WalletCreationInput and
 * gets back a single string. The input goes out through the variables adapter. The reply is parsed
 * into Data by the response adapter, and the companion constants supply the id, name and text.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.CreateWalletMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.CreateWalletMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.CreateWalletMutationSelections
import com.elsavia.apollo.queries.type.WalletCreationInput

public data class CreateWalletMutation(
  public val walletCreationInput: WalletCreationInput,
) : Mutation<CreateWalletMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = CreateWalletMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the generated response adapter so that it reads the whole data object into Data.
   */
  public override fun adapter(): Adapter<Data> = CreateWalletMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type =com.elsavia.apollo.queries.type.Mutation.type
  ).selections(CreateWalletMutationSelections.__root)
      .build()

  /**
   * createWallet selects no subfields in the document, so the reply is a scalar mapped straight to
   * a non-null String.
   */
  public data class Data(
    public val createWallet: String,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "eb7a49d0ce1b4833137f995970b31c7cbfce7e7fd4741aede7e0a28c6c6ebb71"

    public const val OPERATION_NAME: String = "CreateWallet"

    /**
     * This getter rebuilds the string on each read. The $walletCreationInput it declares is the
     * name that serializeVariables has to fill.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateWallet(${'$'}walletCreationInput: WalletCreationInput!) { createWallet(input: ${'$'}walletCreationInput) }"
  }
}
