/*
 * Holds the ObjectType descriptor for HomepageFilterConfiguration, declared as implementing the
 * WidgetTabConfiguration interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class HomepageFilterConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageFilterConfiguration").interfaces(
        listOf(WidgetTabConfiguration.type)).build()
  }
}
