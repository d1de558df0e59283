/*
 * Compiled selection tree for a query that, given a list of sale ids, reads one review status per
 * sale, each entry carrying a saleId and a userHasReviewed flag.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.MarketplaceSaleReviewStatus

internal object CheckMkpRatingsQuerySelections {
  private val checkUserhasReviewedBySaleIds: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "saleId",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "userHasReviewed",
        type = GraphQLBoolean.type.notNull()
    ).build())

  /**
   * The type reads as a non-null list of non-null MarketplaceSaleReviewStatus, so neither the list
   * nor any entry may be null, though an empty list is allowed. The schema argument saleIds is
   * bound to the purchaseIds variable, so the names differ.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "checkUserhasReviewedBySaleIds",
        type = MarketplaceSaleReviewStatus.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "saleIds",
            value = CompiledVariable("purchaseIds")
        )))
    .selections(checkUserhasReviewedBySaleIds)
    .build())
}
