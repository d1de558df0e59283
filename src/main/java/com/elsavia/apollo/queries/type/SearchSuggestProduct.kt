/*
 * Describes the GraphQL object type SearchSuggestProduct for Apollo, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestProduct {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestProduct").build()
  }
}
