/*
 * Describes a masthead ad: optional advertiser, brand and payer strings, a required content
 * object, an optional tracking object and a required flag. Content and tracking are each selected
 * through __typename and a fragment that reuses another object's __root. The full tree therefore
 * nests the masthead content selections, which in turn nest the image, video and product
 * selections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.ProductsAdContent
import com.elsavia.apollo.queries.type.ProductsAdKaminoTracking

object ProductsMastheadAdFragmentSelections {
  /**
   * The field is declared as ProductsAdContent, but the fragment only matches
   * ProductsMastheadAdContent; for any other __typename only __typename is selected and the
   * content fields stay unselected.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsMastheadAdContent",
      possibleTypes = listOf("ProductsMastheadAdContent")
    ).selections(ProductsMastheadAdContentFragmentSelections.__root).build()
  )

  private val __kaminoTracking: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdKaminoTracking",
      possibleTypes = listOf("ProductsAdKaminoTracking")
    ).selections(ProductsAdKaminoTrackingFragmentSelections.__root).build()
  )

  /**
   * content and isDsaApplicable are the only required fields; the private lists above must be set
   * before this list is built.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "advertiserName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "brandName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = ProductsAdContent.type.notNull()
    ).selections(__content).build(),
    CompiledField.Builder(
      name = "kaminoTracking",
      type = ProductsAdKaminoTracking.type
    ).selections(__kaminoTracking).build(),
    CompiledField.Builder(
      name = "paidBy",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isDsaApplicable",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
