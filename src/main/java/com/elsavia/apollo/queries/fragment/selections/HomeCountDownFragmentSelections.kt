/*
 * Describes, as a fixed tree of compiled fields, which countdown data is read from a response: an
 * end date, colours, a title and a link at the root, plus two nested objects, background and logo.
 * The two child lists are built first and attached to the root fields through selections(), so
 * background and logo carry their own sub-fields. Callers reach the tree only through __root,
 * which hands back the same list on every call.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HomepageBackgroundCountdown
import com.elsavia.apollo.queries.type.HomepageLogoCountdown
import com.elsavia.apollo.queries.type.OffsetDateTime

/**
 * This object defines the selections for the HomeCountDown.
 */
object HomeCountDownFragmentSelections {
   /**
    * Sub-fields of background; only color is notNull, so accessibilityLabel and imgUrl may come
    * back null while color must be present.
    */
   private val backgroundSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "accessibilityLabel",
         type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
         name = "color",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = "imgUrl",
         type = GraphQLString.type
      ).build()
   )

   private val logoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "accessibilityLabel",
         type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
         name = "imgUrl",
         type = GraphQLString.type
      ).build()
   )

   /**
    * Declared after both child lists because object properties initialize top to bottom and this
    * list reads them; endDate and timeUnitColor are the only non-null leaves.
    */
   private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "background",
         type = HomepageBackgroundCountdown.type
      ).selections(
         selections = backgroundSelections
      ).build(),
      CompiledField.Builder(
         name = "endDate",
         type = OffsetDateTime.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = "logo",
         type = HomepageLogoCountdown.type
      ).selections(
         selections = logoSelections
      ).build(),
      CompiledField.Builder(
         name = "redirectUrl",
         type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
         name = "timeUnitColor",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = "title",
         type = GraphQLString.type
      ).build()
   )

   val __root: List<CompiledSelection>
      get() = rootSelections
}
