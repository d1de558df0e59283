/*
 * Apollo schema descriptor for the GraphQL object type HomepageContentFilter, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class HomepageContentFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageContentFilter").build()
  }
}
