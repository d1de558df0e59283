/*
 * Holds the Apollo schema description of GraphQL object type SuggestionGroups, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SuggestionGroups {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SuggestionGroups").build()
  }
}
