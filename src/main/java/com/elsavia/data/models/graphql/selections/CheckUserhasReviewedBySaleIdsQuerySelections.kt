/*
 * Describes the checkUserhasReviewedBySaleIds query as Apollo compiled selections. It selects
 * plain scalars and uses no fragment or __typename. The root field takes the saleIds variable and
 * returns a non-null list of non-null MarketplaceSaleReviewStatus objects.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MarketplaceSaleReviewStatus
import com.elsavia.data.models.graphql.type.Query

public object CheckUserhasReviewedBySaleIdsQuerySelections {
  /**
   * Read from every list element, and both scalars are declared non-null. An element such as
   * saleId "a1" with userHasReviewed true therefore always carries both values.
   */
  private val __checkUserhasReviewedBySaleIds: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saleId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userHasReviewed",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The type chain reads inside-out: notNull gives MarketplaceSaleReviewStatus!, list wraps it,
   * and the outer notNull makes the list itself non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkUserhasReviewedBySaleIds",
      type = MarketplaceSaleReviewStatus.type.notNull().list().notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__checkUserhasReviewedBySaleIds_saleIds)
          .value(CompiledVariable("saleIds"))
          .build()
      ))
      .selections(__checkUserhasReviewedBySaleIds)
      .build()
  )
}
