/*
 * Describes the fields selected for an aftersales intervention as a tree of CompiledSelection
 * values. root lists the intervention's scalar fields plus a status list, and each status item is
 * expanded through the fragment selections in AftersalesStatusInterventionFragmentSelections.
 * Object properties initialize in declaration order, so the private __status must come before
 * root, which reads it.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.InterventionStatus
import com.elsavia.catalog.models.graphql.type.LocalDate

object AftersalesInterventionFragmentSelections {
  /**
   * __typename is requested next to a fragment conditioned on InterventionStatus, so that each
   * status item's concrete type can be matched against possibleTypes before the fragment's fields
   * apply to it.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InterventionStatus",
      possibleTypes = listOf("InterventionStatus")
    ).selections(AftersalesStatusInterventionFragmentSelections.root).build()
  )

  /**
   * Types follow schema nullability: notNull() marks required fields, status is a non-null list of
   * non-null InterventionStatus, and warrantyTypeOut, with no notNull(), may be null in a
   * response.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creationDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "customerClosedIndicator",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = InterventionStatus.type.notNull().list().notNull()
    ).selections(__status).build(),
    CompiledField.Builder(
      name = "warrantyTypeOut",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "highlighted",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
