/*
 * Describes the GraphQL object type SearchSuggestProductPrice for Apollo, with no interfaces
 * declared.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestProductPrice {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestProductPrice").build()
  }
}
