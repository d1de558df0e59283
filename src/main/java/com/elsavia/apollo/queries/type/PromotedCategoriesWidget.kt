/*
 * Declares the PromotedCategoriesWidget GraphQL object type with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PromotedCategoriesWidget {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromotedCategoriesWidget").build()
  }
}
