/*
 * Describes the GraphQL object type SearchSuggestTopProductSection for Apollo; it is a
 * SearchSuggestionSection union member.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestTopProductSection {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestTopProductSection").build()
  }
}
