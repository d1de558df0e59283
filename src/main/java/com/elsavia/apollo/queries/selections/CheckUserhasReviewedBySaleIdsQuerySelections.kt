/*
 * Describes the checkUserhasReviewedBySaleIds query for Apollo: one root field that takes the
 * saleIds variable and returns a list of MarketplaceSaleReviewStatus objects, each read back as a
 * saleId string and a userHasReviewed flag.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.MarketplaceSaleReviewStatus
import com.elsavia.apollo.queries.type.Query

object CheckUserhasReviewedBySaleIdsQuerySelections {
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
   * The type allows neither a null list nor null entries. Each item is parsed with the private
   * selection above, which must stay declared first so it is set when this list is built.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkUserhasReviewedBySaleIds",
      type = MarketplaceSaleReviewStatus.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Query.__checkUserhasReviewedBySaleIds_saleIds
        ).value(CompiledVariable("saleIds")).build()
      )).selections(__checkUserhasReviewedBySaleIds).build()
  )
}
