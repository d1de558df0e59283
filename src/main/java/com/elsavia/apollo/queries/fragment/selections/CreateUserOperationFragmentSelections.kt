/*
 * Selects a user-creation operation result: the shared base user operation fields plus a nullable
 * isLoyaltySubscriptionSuccessful flag. The base fields come from
 * BaseUserOperationFragmentSelections.__root, applied through a fragment whose condition is
 * BaseUserOperation.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "RedundantGetter", "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE")
object CreateUserOperationFragmentSelections {
  /**
   * __typename is read first so the BaseUserOperation fragment can be matched. It applies when the
   * typename is one of the four possibleTypes listed, CreateUserOperation among them.
   * isLoyaltySubscriptionSuccessful has no CompiledNotNullType, so null is accepted.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BaseUserOperation",
      possibleTypes = listOf("CreateUserOperation", "UserAddressOperation", "UserFieldValidation",
          "UserOperation")
    ).selections(
      selections = BaseUserOperationFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "isLoyaltySubscriptionSuccessful",
      type = GraphQLBoolean.type
    ).build(),
  )
}
