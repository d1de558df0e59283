/*
 * Describes the root selection of the query fetching homepage brand product ads: one field,
 * homepageBrandsProductsAds, called with the target variable and returning a non-null list of
 * non-null ProductsAd objects. Each ad selects __typename and the fields of
 * ProductsMastheadAdFragmentSelections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.ProductsMastheadAdFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.ProductsAd
import com.elsavia.apollo.queries.type.Query

object GetHomeBrandsProductsAdsQuerySelections {
  private val __homepageBrandsProductsAds: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAd",
      possibleTypes = listOf("ProductsAd")
    ).selections(ProductsMastheadAdFragmentSelections.__root).build()
  )

  /**
   * CompiledVariable("target") points at the operation variable of that name rather than a fixed
   * value, so renaming the variable in the query means changing this string too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homepageBrandsProductsAds",
      type = ProductsAd.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__homepageBrandsProductsAds_target).value(CompiledVariable("target")).build()
    )).selections(__homepageBrandsProductsAds).build()
  )
}
