/*
 * Describes the fields of the home insurance fragment: three lists of contracts and one optional
 * empty state. The three lists, actives, pending and beingTerminated, share the same subselection,
 * each spreading InsuranceContractFragmentSelections.__root, so a contract is read the same way
 * whichever list holds it.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.InsuranceContract
import com.elsavia.apollo.queries.type.InsuranceEmptyState

object InsuranceHomeContractFragmentSelections {
  /**
   * __typename comes with each spread so that the returned objects name the concrete type the
   * InsuranceContract condition applies to. pending and beingTerminated repeat this list
   * unchanged.
   */
  private val __actives: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceContract",
      possibleTypes = listOf("InsuranceContract")
    ).selections(InsuranceContractFragmentSelections.__root).build()
  )

  private val __pending: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceContract",
      possibleTypes = listOf("InsuranceContract")
    ).selections(InsuranceContractFragmentSelections.__root).build()
  )

  private val __beingTerminated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceContract",
      possibleTypes = listOf("InsuranceContract")
    ).selections(InsuranceContractFragmentSelections.__root).build()
  )

  /**
   * emptyState spreads InsuranceEmptyStateFragmentSelections, in which only title is non-null.
   */
  private val __emptyState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceEmptyState",
      possibleTypes = listOf("InsuranceEmptyState")
    ).selections(InsuranceEmptyStateFragmentSelections.__root).build()
  )

  /**
   * The three lists are typed notNull().list().notNull(), which is [InsuranceContract!]!. With no
   * pending contracts, pending is an empty list and never null. Of the four fields, only
   * emptyState may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actives",
      type = InsuranceContract.type.notNull().list().notNull()
    ).selections(__actives).build(),
    CompiledField.Builder(
      name = "pending",
      type = InsuranceContract.type.notNull().list().notNull()
    ).selections(__pending).build(),
    CompiledField.Builder(
      name = "beingTerminated",
      type = InsuranceContract.type.notNull().list().notNull()
    ).selections(__beingTerminated).build(),
    CompiledField.Builder(
      name = "emptyState",
      type = InsuranceEmptyState.type
    ).selections(__emptyState).build()
  )
}
