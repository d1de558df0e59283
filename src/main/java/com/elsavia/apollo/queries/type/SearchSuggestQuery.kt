/*
 * Describes the GraphQL object type SearchSuggestQuery for Apollo, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestQuery {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestQuery").build()
  }
}
