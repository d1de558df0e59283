/*
 * Describes the GraphQL object type SearchSuggestBrandSection for Apollo, with no interfaces
 * declared.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestBrandSection {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestBrandSection").build()
  }
}
