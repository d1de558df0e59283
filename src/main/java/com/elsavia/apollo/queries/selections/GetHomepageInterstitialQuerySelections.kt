/*
 * Describes the root selection of the query for the homepage interstitial: a nullable
 * getHomepageInterstitial object selecting a non-null text and an optional redirectUrl string,
 * with no fragments involved.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HomepageInterstitial

object GetHomepageInterstitialQuerySelections {
  /**
   * redirectUrl is nullable, so an interstitial can come with text alone.
   */
  private val __getHomepageInterstitial: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "redirectUrl",
      type = GraphQLString.type
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getHomepageInterstitial",
      type = HomepageInterstitial.type
    ).selections(__getHomepageInterstitial).build()
  )
}
