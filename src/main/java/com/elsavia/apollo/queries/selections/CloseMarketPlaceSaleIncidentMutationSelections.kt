/*
 * Describes the closeMarketplaceSaleIncident mutation for Apollo: one root field that returns a
 * non-null Boolean, with three arguments bound to the mkpSaleId, mkpSaleLineId and reasonCode
 * variables.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

object CloseMarketPlaceSaleIncidentMutationSelections {
  /**
   * The object's name spells MarketPlace, while the field is closeMarketplaceSaleIncident; the
   * field string must match the schema, not the object name. As a scalar field, it carries no
   * subselections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "closeMarketplaceSaleIncident",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.__closeMarketplaceSaleIncident_mkpSaleId
        ).value(CompiledVariable("mkpSaleId")).build(),
        CompiledArgument.Builder(
          Mutation.__closeMarketplaceSaleIncident_mkpSaleLineId
        ).value(CompiledVariable("mkpSaleLineId")).build(),
        CompiledArgument.Builder(
          Mutation.__closeMarketplaceSaleIncident_reasonCode
        ).value(CompiledVariable("reasonCode")).build()
      )).build()
  )
}
