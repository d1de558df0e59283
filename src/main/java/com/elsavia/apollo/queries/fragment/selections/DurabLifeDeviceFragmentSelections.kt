/*
 * Describes a device record made of identifying and descriptive strings, a buyingDate timestamp
 * and two optional nested objects, warranty and supportCase. Each nested object gets a private
 * sub-selection that requests __typename and pulls in DeviceWarrantyFragmentSelections or
 * DurabLifeSupportCaseFragmentSelections under a single-type condition. Both private lists sit
 * above __root because the object's properties initialize top to bottom and __root reads them.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.DeviceWarranty
import com.elsavia.apollo.queries.type.DurabLifeSupportCase
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime

object DurabLifeDeviceFragmentSelections {
  private val __warranty: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "DeviceWarranty",
        possibleTypes = listOf("DeviceWarranty")
      ).selections(DeviceWarrantyFragmentSelections.__root).build()
      )

  /**
   * Like __warranty, this list relies on __typename matching DurabLifeSupportCase before the
   * support case fields apply.
   */
  private val __supportCase: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "DurabLifeSupportCase",
        possibleTypes = listOf("DurabLifeSupportCase")
      ).selections(DurabLifeSupportCaseFragmentSelections.__root).build()
      )

  /**
   * Six fields are required: reference, saleId, saleLineItemId, name, brand and buyingDate.
   * imgUrl, warranty and supportCase may be null, and a null warranty or supportCase means its
   * sub-selection is not walked.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reference",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "saleId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "saleLineItemId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imgUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "buyingDate",
      type = OffsetDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "warranty",
      type = DeviceWarranty.type
    ).selections(__warranty).build(),
    CompiledField.Builder(
      name = "supportCase",
      type = DurabLifeSupportCase.type
    ).selections(__supportCase).build()
  )
}
