/*
 * Describes one intervention option: required code, name, kind, highlights and two Boolean flags,
 * a nullable description and a nullable price object. The price sub-selection requests __typename
 * and splices in the shared price selection, which in turn reaches the amount fields. As a result,
 * options and summaries read prices in the same shape.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SupportInterventionKind
import com.elsavia.apollo.queries.type.SupportInterventionPrice

public object SupportInterventionOptionFragmentSelections {
  /**
   * Kept above __root because the object initializes its properties top to bottom.
   */
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionPrice",
      possibleTypes = listOf(
        "SupportInterventionPrice"
      )
    ).selections(
      selections = SupportInterventionPriceFragmentSelections.__root
    ).build()
  )

  /**
   * highlights is a non-null list of non-null strings, so an option with no highlights arrives as
   * an empty list rather than null; price, unlike most fields here, may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "highlights",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "isQualireparApplied",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isQualireparEligible",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kind",
      type = SupportInterventionKind.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = SupportInterventionPrice.type
    ).selections(__price).build()
  )
}
