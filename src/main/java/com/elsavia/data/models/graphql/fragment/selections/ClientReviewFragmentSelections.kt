/*
 * Describes the client review fragment only as a spread of the generic review fragment, so its
 * fields are GenericReviewFragmentSelections.__root plus __typename.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

public object ClientReviewFragmentSelections {
  /**
   * The spread applies when __typename is ClientReview or TesterReview, the two possible types
   * listed for the GenericReview condition.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "GenericReview",
        possibleTypes = listOf("ClientReview", "TesterReview")
      ).selections(GenericReviewFragmentSelections.__root).build()
  )
}
