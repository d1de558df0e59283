/*
 * Describes, as Apollo compiled selections, which fields make up the polymorphic review fragment:
 * the object's __typename plus one type-conditioned branch per concrete review type. Each branch
 * in __root points to a private list that selects __typename again and spreads the matching review
 * fragment's own __root. The fields actually read therefore come from
 * TesterReviewFragmentSelections or ClientReviewFragmentSelections, never from this object itself.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object AnyReviewFragmentSelections {
  private val __onTesterReview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TesterReview",
      possibleTypes = listOf(
        "TesterReview"
      )
    )
    .selections(
      selections = TesterReviewFragmentSelections.__root
    )
    .build()
  )

  private val __onClientReview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ClientReview",
      possibleTypes = listOf(
        "ClientReview"
      )
    )
    .selections(
      selections = ClientReviewFragmentSelections.__root
    )
    .build()
  )

  /**
   * An object whose __typename is neither TesterReview nor ClientReview matches no branch and
   * contributes only __typename, while a TesterReview matches just the first branch.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TesterReview",
      possibleTypes = listOf(
        "TesterReview"
      )
    )
    .selections(__onTesterReview)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ClientReview",
      possibleTypes = listOf(
        "ClientReview"
      )
    )
    .selections(__onClientReview)
    .build()
  )
}
