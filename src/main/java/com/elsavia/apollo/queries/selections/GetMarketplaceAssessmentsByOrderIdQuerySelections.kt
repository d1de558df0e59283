/*
 * Describes, as data, the selection set of the query that fetches marketplace assessments for a
 * sale. The root field getMarketplaceAssessmentsByOrderId takes the saleId variable, returns a
 * non-null MarketplaceEvaluationForm and selects its assessments list. Each assessment is read
 * through __typename and then through one of two type-conditioned fragments, boolean or grade.
 * Each of those fragments nests the selections of the matching named fragment. The lists are built
 * bottom-up, and Kotlin initializes object properties in declaration order, so every list is
 * declared after the lists it references.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.MarketplaceBooleanAssessmentFragmentSelections
import com.elsavia.apollo.queries.fragment.selections.MarketplaceGradeAssessmentFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.MarketplaceAssessment
import com.elsavia.apollo.queries.type.MarketplaceEvaluationForm
import com.elsavia.apollo.queries.type.Query

public object GetMarketplaceAssessmentsByOrderIdQuerySelections {
  /**
   * Body of the boolean branch: __typename again, then a fragment with the same condition that
   * brings in MarketplaceBooleanAssessmentFragmentSelections.__root, so those fields are read only
   * for objects whose __typename is MarketplaceBooleanAssessment.
   */
  private val onMarketplaceBooleanAssessment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceBooleanAssessment",
      possibleTypes = listOf(
        "MarketplaceBooleanAssessment"
      )
    ).selections(MarketplaceBooleanAssessmentFragmentSelections.__root).build()
  )

  /**
   * Same shape as the boolean branch, for MarketplaceGradeAssessment and its named fragment.
   */
  private val onMarketplaceGradeAssessment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceGradeAssessment",
      possibleTypes = listOf(
        "MarketplaceGradeAssessment"
      )
    ).selections(MarketplaceGradeAssessmentFragmentSelections.__root).build()
  )

  /**
   * Per-item selections of the assessments list; the non-null __typename decides which fragment
   * applies, e.g. an item typed MarketplaceGradeAssessment matches only the second fragment, and a
   * type in neither possibleTypes list keeps only __typename.
   */
  private val assessments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceBooleanAssessment",
      possibleTypes = listOf(
        "MarketplaceBooleanAssessment"
      )
    ).selections(onMarketplaceBooleanAssessment).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceGradeAssessment",
      possibleTypes = listOf(
        "MarketplaceGradeAssessment"
      )
    ).selections(onMarketplaceGradeAssessment).build()
  )

  /**
   * The assessments type is [MarketplaceAssessment!]!, so neither the list nor any item in it may
   * be null.
   */
  private val getMarketplaceAssessmentsByOrderId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "assessments",
      type = MarketplaceAssessment.type.notNull().list().notNull()
    ).selections(assessments)
      .build()
  )

  /**
   * Entry point that the Apollo runtime reads; the saleId argument is bound to the operation
   * variable of that name, so its value comes from the variables supplied when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getMarketplaceAssessmentsByOrderId",
      type = MarketplaceEvaluationForm.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__getMarketplaceAssessmentsByOrderId_saleId)
          .value(CompiledVariable("saleId")).build()
      )).selections(getMarketplaceAssessmentsByOrderId)
      .build()
  )
}
