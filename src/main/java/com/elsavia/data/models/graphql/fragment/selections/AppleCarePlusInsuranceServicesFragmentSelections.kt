/*
 * Declares the Apollo compiled selection tree for the insurance services block: two required lists
 * of objects, choices and clauses, plus a title, general terms text and a few optional display
 * fields. Each list element is read through a private sub-selection that selects __typename and
 * spreads the choice or clause fragment's __root when the typename matches. The nullability built
 * with notNull() and list() records which of these fields may be absent in a response.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePopInChoice
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePopInClause
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

object AppleCarePlusInsuranceServicesFragmentSelections {
  /**
   * This sub-selection applies to every element of the choices list, not once to the list as a
   * whole.
   */
  private val __choices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "AppleCarePlusServicePopInChoice",
      possibleTypes = listOf(
        "AppleCarePlusServicePopInChoice"
      )
    )
    .selections(
      selections = AppleCarePlusServicePopInChoiceFragmentSelections.__root
    )
    .build()
  )

  private val __clauses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "AppleCarePlusServicePopInClause",
      possibleTypes = listOf(
        "AppleCarePlusServicePopInClause"
      )
    )
    .selections(
      selections = AppleCarePlusServicePopInClauseFragmentSelections.__root
    )
    .build()
  )

  /**
   * choices is notNull().list().notNull(), so both the list and each element must be present: an
   * empty list fits, but a null list or a null entry does not. clauses follows the same rule.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "choices",
        type = AppleCarePlusServicePopInChoice.type.notNull().list().notNull()
    )
    .selections(__choices)
    .build(),
    CompiledField.Builder(
        name = "clauses",
        type = AppleCarePlusServicePopInClause.type.notNull().list().notNull()
    )
    .selections(__clauses)
    .build(),
    CompiledField.Builder(
        name = "generalTermsAndConditions",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "moreInformationUrl",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "subtitle",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "superscriptTitleNumber",
        type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
    )
    .build()
  )
}
