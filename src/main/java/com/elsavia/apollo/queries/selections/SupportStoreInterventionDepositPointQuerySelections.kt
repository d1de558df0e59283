/*
 * Describes the fields that the store intervention deposit point query requests. A single root
 * field takes the caseId variable and selects two scalar fields directly, with no fragment and no
 * __typename. Its sub-selection list is declared first so it is initialized before __root reads
 * it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportStoreInterventionDepositPoint

public object SupportStoreInterventionDepositPointQuerySelections {
  /**
   * Neither postalCode nor storeId is marked non-null, so either may be absent from a returned
   * deposit point.
   */
  private val __supportStoreInterventionDepositPoint: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "storeId",
      type = GraphQLID.type
    ).build()
  )

  /**
   * Unlike the other root fields here, this one is nullable, so the query may return no deposit
   * point at all for a case.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportStoreInterventionDepositPoint",
      type = SupportStoreInterventionDepositPoint.type
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__supportStoreInterventionDepositPoint_caseId)
        .value(CompiledVariable("caseId")).build()
    )).selections(__supportStoreInterventionDepositPoint).build()
  )
}
