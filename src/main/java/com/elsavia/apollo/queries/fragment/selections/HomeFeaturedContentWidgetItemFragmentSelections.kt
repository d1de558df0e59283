/*
 * Selects one featured content item: a cover image URL and its label, a redirect URL, and two
 * nested styled objects, a button and a title. Their fields come from
 * WidgetColorButtonFragmentSelections and WidgetColoredTextFragmentSelections, each wrapped in a
 * list of __typename plus an inline fragment. Both wrappers precede rootSelections, which reads
 * them when the object initializes.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.URI
import com.elsavia.apollo.queries.type.WidgetColoredButton
import com.elsavia.apollo.queries.type.WidgetColoredText

/**
 * This object defines the selections for the HomeFeaturedContentWidgetItem.
 */
object HomeFeaturedContentWidgetItemFragmentSelections {
   /**
    * Applies its fragment only when the returned type name is WidgetColoredButton, the single
    * possible type listed.
    */
   private val coloredButtonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "__typename",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = "WidgetColoredButton",
         possibleTypes = listOf("WidgetColoredButton")
      ).selections(
         selections = WidgetColorButtonFragmentSelections.__root
      ).build()
   )

   /**
    * Same wrapper shape for coloredTitle, matching only WidgetColoredText.
    */
   private val coloredTitleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "__typename",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = "WidgetColoredText",
         possibleTypes = listOf("WidgetColoredText")
      ).selections(
         selections = WidgetColoredTextFragmentSelections.__root
      ).build()
   )

   /**
    * coverImageUrl is the only non-null field and uses the URI scalar, as does the nullable
    * redirectUrl, while coverAccessibilityLabel is a plain String.
    */
   private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "coverAccessibilityLabel",
         type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
         name = "coloredButton",
         type = WidgetColoredButton.type
      ).selections(
         selections = coloredButtonSelections
      ).build(),
      CompiledField.Builder(
         name = "coloredTitle",
         type = WidgetColoredText.type
      ).selections(
         selections = coloredTitleSelections
      ).build(),
      CompiledField.Builder(
         name = "coverImageUrl",
         type = URI.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = "redirectUrl",
         type = URI.type
      ).build()
   )

   val __root: List<CompiledSelection>
      get() = rootSelections
}
