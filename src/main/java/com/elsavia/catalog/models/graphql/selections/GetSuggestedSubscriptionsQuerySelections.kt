/*
 * Describes, for Apollo, the response shape of the getSuggestedSubscriptions query: one
 * SuggestedSubscriptionsInfo object, selected through __typename and its fragment.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.SuggestedSubscriptionsInfoFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.SuggestedSubscriptionsInfo

object GetSuggestedSubscriptionsQuerySelections {
  /**
   * The fragment's possibleTypes holds only SuggestedSubscriptionsInfo, so its fields apply only
   * when __typename names that type.
   */
  private val getSuggestedSubscriptions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "SuggestedSubscriptionsInfo",
          possibleTypes = listOf("SuggestedSubscriptionsInfo")
      ).selections(SuggestedSubscriptionsInfoFragmentSelections.root).build()
  )

  /**
   * Takes no arguments and has no notNull on its type, so the result may be null.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getSuggestedSubscriptions",
          type = SuggestedSubscriptionsInfo.type
      ).selections(getSuggestedSubscriptions).build()
  )
}
