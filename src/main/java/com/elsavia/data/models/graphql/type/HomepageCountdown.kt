/*
 * Apollo schema descriptor for the GraphQL object type HomepageCountdown, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class HomepageCountdown {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageCountdown").build()
  }
}
