/*
 * Describes the getBundlesBySkuId query. It is a single root field whose result elements are each
 * selected as __typename plus the fields listed by ProductFragmentSelections for Product.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ProductFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product
import com.elsavia.data.models.graphql.type.Query

/**
 * Holds read-only selection lists that are built once, in declaration order, when the object is
 * first initialized.
 */
internal object GetRelatedBundlesQuerySelections {
  /**
   * Applied to every element of the bundle list. The fragment's single possible type is Product,
   * so its fields apply to each element whose __typename is Product.
   */
  private val __getBundlesBySkuId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "Product", 
      possibleTypes = listOf("Product")
    ).selections(ProductFragmentSelections.__root).build()
  )


  /**
   * The skuId argument takes its value from the "skuId" variable. The result is a non-null
   * list of non-null products and may be empty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getBundlesBySkuId", 
      type = Product.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Query.__getBundlesBySkuId_skuId
        ).value(
            CompiledVariable("skuId")
        ).build()
      )).selections(__getBundlesBySkuId).build()
  )
}
