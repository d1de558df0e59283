/*
 * Describes the ProductsAdContent union, whose members are the four ad content object types listed
 * below.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class ProductsAdContent {
  companion object {
    val type: UnionType = UnionType("ProductsAdContent", MultiProductsAdContent.type,
        ProductAndSuggestionsAdContent.type,
        SimpleProductAdContent.type, ProductsMastheadAdContent.type)
  }
}
