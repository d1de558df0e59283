/*
 * Describes a GraphQL mutation for an Apollo Kotlin client that sends one IndividualSignupInput
 * and reads back a CreateUserOperation result. The client takes the id, text and name from the
 * companion constants, writes the input through the variables adapter, and parses the reply into
 * Data through the response adapter.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.CreateIndividualAccountMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.CreateIndividualAccountMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.CreateUserOperationFragment
import com.elsavia.apollo.queries.selections.CreateIndividualAccountMutationSelections
import com.elsavia.apollo.queries.type.IndividualSignupInput

public data class CreateIndividualAccountMutation(
  public val individualSignupInput: IndividualSignupInput,
) : Mutation<CreateIndividualAccountMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter must write the value under the $individualSignupInput variable that
   * OPERATION_DOCUMENT declares as required, so renaming either side breaks the request.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = CreateIndividualAccountMutation_VariablesAdapter.serializeVariables(writer,
      this, customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> =
      CreateIndividualAccountMutation_ResponseAdapter.Data.obj()

  /**
   * The root is a field named data, typed as the schema's Mutation, whose child selections come
   * from the generated selections object and must match OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type =com.elsavia.apollo.queries.type.Mutation.type
  ).selections(CreateIndividualAccountMutationSelections.__root)
      .build()

  /**
   * The fragment spread is kept nested, so errors, isSuccess and isLoyaltySubscriptionSuccessful
   * are read through createUserOperationFragment, while __typename stays here.
   */
  public data class CreateIndividualAccount(
    public val __typename: String,
    public val createUserOperationFragment: CreateUserOperationFragment,
  )

  public data class Data(
    public val createIndividualAccount: CreateIndividualAccount,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "f016fed56fe68524dd5823f8d2c7dcd135dc03254dfbb2a1e1a16f732da2e504"

    public const val OPERATION_NAME: String = "CreateIndividualAccount"

    /**
     * The text carries both fragment definitions because CreateUserOperationFragment spreads
     * BaseUserOperationFragment. ${'$'} gives a literal dollar sign, since a bare $ would start a
     * Kotlin template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateIndividualAccount(${'$'}individualSignupInput: IndividualSignupInput!) { createIndividualAccount(input: ${'$'}individualSignupInput) { __typename ...CreateUserOperationFragment } }  fragment BaseUserOperationFragment on BaseUserOperation { errors isSuccess }  fragment CreateUserOperationFragment on CreateUserOperation { __typename ...BaseUserOperationFragment isLoyaltySubscriptionSuccessful }"
  }
}
