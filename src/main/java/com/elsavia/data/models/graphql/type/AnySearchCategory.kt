/*
 * Declares the GraphQL union AnySearchCategory over SearchCategory, AemSearchCategory and
 * PromotionalSearchCategory, so a value may be any of them.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.UnionType

class AnySearchCategory {
  companion object {
    val type: UnionType = UnionType("AnySearchCategory",
        SearchCategory.type,
        AemSearchCategory.type,
        PromotionalSearchCategory.type
    )
  }
}
