/*
 * Describes the response shape of the checkCartFidelity query as Apollo compiled selections: one
 * root field bound to the cartId variable, whose object selection is __typename plus the
 * CartFidelity fragment's fields. The private nested list has to stay declared above __root,
 * because Kotlin initialises object properties in declaration order, and __root would otherwise
 * read it before it is set.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.CartFidelityFragmentSelections
import com.elsavia.data.models.graphql.type.CartFidelity
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query

public object CheckCartFidelityQuerySelections {
  /**
   * Requests __typename next to the fragment so the returned object's concrete type can be matched
   * against the CartFidelity type condition.
   */
  private val __checkCartFidelity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CartFidelity",
      possibleTypes = listOf("CartFidelity")
    ).selections(CartFidelityFragmentSelections.__root).build()
  )

  /**
   * The argument holds a variable reference, so the real cart id comes from the operation's
   * variables at execution time.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkCartFidelity",
      type = CartFidelity.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__checkCartFidelity_cartId)
          .value(CompiledVariable("cartId"))
          .build()
      ))
      .selections(__checkCartFidelity)
      .build()
  )
}
