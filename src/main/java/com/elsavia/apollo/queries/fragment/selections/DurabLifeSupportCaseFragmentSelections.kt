/*
 * Describes the fields of a support case, two of which are objects whose sub-fields come from
 * other fragments' selection lists. The private lists __status and __device each pair __typename
 * with a fragment spread, and __root attaches them to the status and device fields.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.DurabLifeDevice
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.SupportCaseStatus

object DurabLifeSupportCaseFragmentSelections {
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCaseStatus", possibleTypes = listOf("SupportCaseStatus")
    ).selections(com.elsavia.apollo.queries.fragment.selections.SupportCaseStatusFragmentSelections.__root).build()
  )

  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DurabLifeDevice", possibleTypes = listOf("DurabLifeDevice")
    ).selections(com.elsavia.apollo.queries.fragment.selections.DurabLifeDeviceLightFragmentSelections.__root).build()
  )

  /**
   * Must stay below __status and __device, because object properties initialize top to bottom, and
   * moving __root above them would pass a null list to selections at load time. Status and device
   * carry no notNull, so either may be null, while id, folderId, creationDate and externalFolderId
   * may not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "folderId", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status", type = SupportCaseStatus.type
    ).selections(__status).build(),
    CompiledField.Builder(
      name = "device", type = DurabLifeDevice.type
    ).selections(__device).build(),
    CompiledField.Builder(
      name = "creationDate", type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "externalFolderId", type = GraphQLString.type.notNull()
    ).build()
  )
}
