/*
 * Describes the response shape of the loyalty program query. It is a single field with no
 * arguments, whose result carries __typename and the ProgramLoyaltySubscriptionFragment fields.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ProgramLoyaltySubscriptionFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProgramLoyaltySubscription

object FindProgramLoyaltyQuerySelections {
  private val __findProgramLoyalty: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("ProgramLoyaltySubscription", listOf("ProgramLoyaltySubscription")).selections(ProgramLoyaltySubscriptionFragmentSelections.__root).build()
  )

  /**
   * The field type is a nullable ProgramLoyaltySubscription, so a null value is a valid response.
   * Because the field takes no arguments, nothing in this selection is bound to a variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("findProgramLoyalty", ProgramLoyaltySubscription.type).selections(__findProgramLoyalty).build()
  )
}
