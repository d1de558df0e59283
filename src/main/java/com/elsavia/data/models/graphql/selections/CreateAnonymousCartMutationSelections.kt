/*
 * Describes the createAnonymousCart mutation for Apollo as one root field with no arguments, so no
 * variables are needed. It returns a non-null AnonymousCart read as __typename plus the
 * AnonymousCartFragmentSelections fields.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.AnonymousCartFragmentSelections
import com.elsavia.data.models.graphql.type.AnonymousCart
import com.elsavia.data.models.graphql.type.GraphQLString

public object CreateAnonymousCartMutationSelections {
  /**
   * Selected on the created cart. The fragment is guarded by the AnonymousCart type condition.
   */
  private val __createAnonymousCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnonymousCart",
      possibleTypes = listOf("AnonymousCart")
    ).selections(AnonymousCartFragmentSelections.__root).build()
  )

  /**
   * The root field calls no arguments builder, so this mutation sends the field without any
   * argument list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createAnonymousCart",
      type = AnonymousCart.type.notNull()
    )
      .selections(__createAnonymousCart)
      .build()
  )
}
