/*
 * Declares the PromotedCategoriesWidgetItem GraphQL object type, which lists no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PromotedCategoriesWidgetItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromotedCategoriesWidgetItem").build()
  }
}
