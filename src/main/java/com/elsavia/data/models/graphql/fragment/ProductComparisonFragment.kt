/*
 * Holds a product comparison result: a required list of comparators and a required product. Each
 * wrapper pairs its __typename with the data read for its own fragment, ComparatorFragment or
 * ProductFragment.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_EXPRESSION",
  "unused",
  "USELESS_CAST",
)

package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ProductComparisonFragment(
  val comparators: List<Comparator>,
  val product: Product,
) : Fragment.Data {
  data class Comparator(
    val __typename: String,
    val comparatorFragment: ComparatorFragment,
  )

  data class Product(
    val __typename: String,
    val productFragment: ProductFragment,
  )
}
