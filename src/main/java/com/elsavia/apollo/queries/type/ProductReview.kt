/*
 * Exposes a single ObjectType descriptor for ProductReview, with no interfaces declared.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ProductReview {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductReview").build()
  }
}
