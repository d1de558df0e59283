/*
 * Describes the site review query. __root requests getSiteReview for the siteId variable and reads
 * the result through the shared SiteReview fragment. The private list is declared above __root,
 * because Kotlin initializes object properties in order.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.SiteReviewFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.SiteReview

public object GetSiteReviewQuerySelections {
  /**
   * __typename must equal SiteReview for the fragment's fields to be applied.
   */
  private val __getSiteReview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteReview",
      possibleTypes = listOf(
        "SiteReview"
      )
    ).selections(
      selections = SiteReviewFragmentSelections.__root
    ).build()
  )

  /**
   * Declared non-null, so a response without a site review cannot be read as valid for this field.
   * siteId is supplied from the operation's variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSiteReview",
      type = SiteReview.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.__getSiteReview_siteId).value(CompiledVariable("siteId")).build()
      )
    ).selections(
      selections = __getSiteReview
    ).build()
  )
}
