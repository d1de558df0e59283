/*
 * Apollo schema descriptor for the GraphQL object type HomepageFilterConfiguration, declared as
 * implementing the WidgetTabConfiguration interface type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class HomepageFilterConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageFilterConfiguration")
            .interfaces(listOf(
              WidgetTabConfiguration.type
            ))
          .build()
  }
}
