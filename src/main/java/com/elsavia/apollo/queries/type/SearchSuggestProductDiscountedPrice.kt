/*
 * Describes the GraphQL object type SearchSuggestProductDiscountedPrice for Apollo, with no
 * interfaces declared.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestProductDiscountedPrice {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestProductDiscountedPrice").build()
  }
}
