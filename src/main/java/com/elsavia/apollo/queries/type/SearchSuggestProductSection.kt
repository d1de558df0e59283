/*
 * Describes the GraphQL object type SearchSuggestProductSection for Apollo; it is a
 * SearchSuggestionSection union member.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestProductSection {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestProductSection").build()
  }
}
