/*
 * Describes the GraphQL object type SearchSuggestResult for Apollo, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestResult {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestResult").build()
  }
}
