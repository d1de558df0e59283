/*
 * Builds the selection tree for getDurabLifeDeviceDetail, which takes three operation variables
 * and returns a non-null detail object holding a device, its action items and its support-case
 * history. Each of the three child lists pairs __typename with one inline fragment that takes its
 * fields from a shared fragment selection object, and __getDurabLifeDeviceDetail combines them
 * under the root field. Child lists are declared before the lists that read them because object
 * properties initialize top to bottom.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.DurabLifeActionItemFragmentSelections
import com.elsavia.apollo.queries.fragment.selections.DurabLifeDeviceFragmentSelections
import com.elsavia.apollo.queries.fragment.selections.DurabLifeSupportCaseFragmentSelections
import com.elsavia.apollo.queries.type.DurabLifeActionItem
import com.elsavia.apollo.queries.type.DurabLifeDevice
import com.elsavia.apollo.queries.type.DurabLifeDeviceDetail
import com.elsavia.apollo.queries.type.DurabLifeSupportCase
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query

object GetDurabLifeDeviceDetailQuerySelections {
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "DurabLifeDevice",
        possibleTypes = listOf("DurabLifeDevice")
    ).selections(DurabLifeDeviceFragmentSelections.__root)
        .build()
  )

  private val __actions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "DurabLifeActionItem",
        possibleTypes = listOf("DurabLifeActionItem")
    ).selections(DurabLifeActionItemFragmentSelections.__root)
        .build()
  )

  private val __history: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "DurabLifeSupportCase",
        possibleTypes = listOf("DurabLifeSupportCase")
    ).selections(DurabLifeSupportCaseFragmentSelections.__root)
        .build()
  )

  /**
   * Nullability differs per field: device is nullable, actions is a required list of non-null
   * items, and history is a nullable list of non-null cases, so callers must handle a missing
   * device and a missing history list but not a missing actions list.
   */
  private val __getDurabLifeDeviceDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "device",
        type = DurabLifeDevice.type
    ).selections(__device)
        .build(),
    CompiledField.Builder(
        name = "actions",
        type = DurabLifeActionItem.type.notNull().list().notNull()
    ).selections(__actions)
        .build(),
    CompiledField.Builder(
        name = "history",
        type = DurabLifeSupportCase.type.notNull().list()
    ).selections(__history)
        .build()
  )

  /**
   * Each argument binds a schema argument held on Query to the operation variable of the given
   * name, so the strings reference, saleId and supportCaseId must match the variable names the
   * operation declares.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "getDurabLifeDeviceDetail",
        type = DurabLifeDeviceDetail.type.notNull()
    ).arguments(listOf(
          CompiledArgument.Builder(Query.__getDurabLifeDeviceDetail_reference).value(CompiledVariable("reference")).build(),
        CompiledArgument.Builder(Query.__getDurabLifeDeviceDetail_saleId).value(CompiledVariable("saleId")).build(),
        CompiledArgument.Builder(Query.__getDurabLifeDeviceDetail_supportCaseId).value(CompiledVariable("supportCaseId")).build(),
        ))
        .selections(__getDurabLifeDeviceDetail)
        .build()
  )
}
