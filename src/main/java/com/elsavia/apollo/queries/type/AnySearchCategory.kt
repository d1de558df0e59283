/*
 * Union AnySearchCategory over three members: SearchCategory, AemSearchCategory and
 * PromotionalSearchCategory.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class AnySearchCategory {
  companion object {
    val type: UnionType = 
        UnionType(name = "AnySearchCategory", SearchCategory.type, AemSearchCategory.type, PromotionalSearchCategory.type)
  }
}
