/*
 * Compiled selection for the openMarketplaceSaleIncident mutation, which passes the sale id, sale
 * line id and reason code as variables and reads back one non-null boolean, so there is no nested
 * selection or fragment.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object OpenMarketPlaceSaleIncidentMutationSelections {
  /**
   * Each of the three arguments is bound to the operation variable of the same name, so renaming a
   * variable means changing its string here too.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "openMarketplaceSaleIncident",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__openMarketplaceSaleIncident_mkpSaleId
      ).value(CompiledVariable("mkpSaleId")).build(),
      CompiledArgument.Builder(
        Mutation.__openMarketplaceSaleIncident_mkpSaleLineId
      ).value(CompiledVariable("mkpSaleLineId")).build(),
      CompiledArgument.Builder(
        Mutation.__openMarketplaceSaleIncident_reasonCode
      ).value(CompiledVariable("reasonCode")).build()
    )).build()
  )
}
