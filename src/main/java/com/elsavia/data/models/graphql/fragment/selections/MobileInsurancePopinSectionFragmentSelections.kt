/*
 * Describes a popin section as its text, an optional image, and a list of clauses. The clause
 * fields are taken from MobileInsurancePopinClauseFragmentSelections through an inline fragment on
 * MobileInsurancePopinClause.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MobileInsurancePopinClause
import com.elsavia.data.models.graphql.type.MobileInsurancePopinSectionImage

object MobileInsurancePopinSectionFragmentSelections {
  /**
   * Applied to each clause element. __typename is needed so the fragment's type condition can be
   * checked.
   */
  private val __clauses = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MobileInsurancePopinClause",
      possibleTypes = listOf("MobileInsurancePopinClause")
    ).selections(MobileInsurancePopinClauseFragmentSelections.__root).build()
  )

  /**
   * clauses is a non-null list of non-null elements, so a section with no clauses is described by
   * an empty list rather than null. text is required, while image may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "clauses",
        type = MobileInsurancePopinClause.type.notNull().list().notNull()
    )
    .selections(__clauses).build(),
    CompiledField.Builder(
        name = "image",
        type = MobileInsurancePopinSectionImage.type
    )
    .build(),
    CompiledField.Builder(
        name = "text",
        type = GraphQLString.type.notNull()
    )
    .build()
  )
}
