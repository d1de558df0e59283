/*
 * Compiled selection tree for the checkCompareProducts query, which passes an offerIds variable
 * and reads a CheckComparedProduct through the comparableProducts fragment selections rather than
 * through fields listed inline.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.comparableProductsSelections
import com.elsavia.catalog.models.graphql.type.CheckComparedProduct
import com.elsavia.catalog.models.graphql.type.GraphQLString

internal object CheckCompareProductsQuerySelections {
  /**
   * __typename is selected beside the fragment because the fragment's selections apply only when
   * the returned type name is in possibleTypes. Here that list holds just CheckComparedProduct,
   * the field's own type, so they apply to every returned object.
   */
  private val checkCompareProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "CheckComparedProduct",
        possibleTypes = listOf("CheckComparedProduct")
    )
    .selections(comparableProductsSelections.root)
    .build())

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "checkCompareProducts",
        type = CheckComparedProduct.type.notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "offerIds",
            value = CompiledVariable("offerIds")
        )))
    .selections(checkCompareProducts)
    .build())
}
