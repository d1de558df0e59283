/*
 * Describes the GraphQL object type SearchSuggestQueryItem for Apollo, with no interfaces
 * declared.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestQueryItem {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestQueryItem").build()
  }
}
