/*
 * Describes the selection for a special opening-hours fragment: a non-null start and end date, a
 * closed flag, and a list of periods. Each period is read through the OpeningPeriod fragment after
 * a __typename check. The private periods list must stay above root, because root embeds it during
 * initialization.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate
import com.elsavia.catalog.models.graphql.type.OpeningPeriod

object SpecialOpeningHoursFragmentSelections {
  /**
   * Per-period selection: __typename, then a spread of OpeningPeriodFragmentSelections.root,
   * applied when the type name is OpeningPeriod.
   */
  private val periods: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "OpeningPeriod",
                  possibleTypes = listOf("OpeningPeriod")
              )
              .selections(
                  selections = OpeningPeriodFragmentSelections.root
              )
              .build()
      )

  /**
   * periods is typed notNull().list().notNull(), so neither the list nor any of its elements may
   * be null, though the list itself may be empty. SiteFragmentSelections spreads this root for
   * both store and drive special hours.
   */
  val root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "startDate",
                  type = LocalDate.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "endDate",
                  type = LocalDate.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "closed",
                  type = GraphQLBoolean.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "periods",
                  type = OpeningPeriod.type.notNull().list().notNull()
              )
              .selections(
                  selections = periods
              )
              .build()
      )
}
