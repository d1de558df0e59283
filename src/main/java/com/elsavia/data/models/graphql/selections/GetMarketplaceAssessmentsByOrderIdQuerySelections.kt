/*
 * Describes a query that takes a sale ID and returns the marketplace assessments attached to it.
 * Each assessment may be a boolean or a grade assessment, and the two kinds are read through
 * separate fragments. For every list element, __typename decides which inline fragment applies.
 * That fragment then pulls in the matching named fragment's selections. The private lists are
 * declared from the deepest level upward, because each initializer reads the ones above it.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.MarketplaceBooleanAssessmentFragmentSelections
import com.elsavia.data.models.graphql.fragment.selections.MarketplaceGradeAssessmentFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MarketplaceAssessment
import com.elsavia.data.models.graphql.type.MarketplaceEvaluationForm
import com.elsavia.data.models.graphql.type.Query

public object GetMarketplaceAssessmentsByOrderIdQuerySelections {
  /**
   * Used only inside the boolean branch of __assessments. It repeats __typename and then spreads
   * MarketplaceBooleanAssessmentFragmentSelections under the same type condition.
   */
  private val __onMarketplaceBooleanAssessment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceBooleanAssessment",
      possibleTypes = listOf(
        "MarketplaceBooleanAssessment"
      )
    )
    .selections(MarketplaceBooleanAssessmentFragmentSelections.__root)
    .build()
  )

  /**
   * This is the grade counterpart of the list above. It is reached only when an element's
   * __typename is MarketplaceGradeAssessment.
   */
  private val __onMarketplaceGradeAssessment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceGradeAssessment",
      possibleTypes = listOf(
        "MarketplaceGradeAssessment"
      )
    )
    .selections(MarketplaceGradeAssessmentFragmentSelections.__root)
    .build()
  )

  /**
   * Each assessment element gets __typename plus two mutually exclusive inline fragments. For
   * example, an element whose __typename is MarketplaceGradeAssessment matches only the second
   * fragment, so it receives the grade fields. An element of any other type would receive only
   * __typename.
   */
  private val __assessments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceBooleanAssessment",
      possibleTypes = listOf(
        "MarketplaceBooleanAssessment"
      )
    )
    .selections(__onMarketplaceBooleanAssessment)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceGradeAssessment",
      possibleTypes = listOf(
        "MarketplaceGradeAssessment"
      )
    )
    .selections(__onMarketplaceGradeAssessment)
    .build()
  )

  /**
   * assessments is a non-null list of non-null elements, so an order with no assessments comes
   * back as an empty list rather than null.
   */
  private val __getMarketplaceAssessmentsByOrderId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "assessments",
      type = MarketplaceAssessment.type.notNull().list().notNull()
    )
    .selections(__assessments)
    .build()
  )

  /**
   * The root result is declared non-null. Its single argument is bound to the saleId variable,
   * even though the field name speaks of an order ID.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getMarketplaceAssessmentsByOrderId",
      type = MarketplaceEvaluationForm.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__getMarketplaceAssessmentsByOrderId_saleId).value(CompiledVariable("saleId")).build()
    ))
    .selections(__getMarketplaceAssessmentsByOrderId)
    .build()
  )
}
