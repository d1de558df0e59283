/*
 * Describes the two nullable fields of a delivery advantage selection, typed by the schema types
 * AdvantagePromiseType and ProgramLoyalty, with no nested selections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.AdvantagePromiseType
import com.elsavia.apollo.queries.type.ProgramLoyalty

object DeliveryAdvantageFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "advantageType",
      type = AdvantagePromiseType.type
    ).build(),
    CompiledField.Builder(
      name = "eligibleSubscription",
      type = ProgramLoyalty.type
    ).build()
  )
}
