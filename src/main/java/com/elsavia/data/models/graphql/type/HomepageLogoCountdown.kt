/*
 * Apollo schema descriptor for the GraphQL object type HomepageLogoCountdown, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class HomepageLogoCountdown {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageLogoCountdown").build()
  }
}
