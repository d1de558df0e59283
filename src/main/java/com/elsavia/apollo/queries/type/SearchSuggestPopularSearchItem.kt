/*
 * Describes the GraphQL object type SearchSuggestPopularSearchItem for Apollo, with no interfaces
 * declared.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestPopularSearchItem {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestPopularSearchItem").build()
  }
}
