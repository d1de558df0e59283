/*
 * Declares the TesterReview object type descriptor, listed as implementing the GenericReview
 * interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class TesterReview {
  companion object {
    public val type: ObjectType = ObjectType.Builder("TesterReview")
      .interfaces(listOf(GenericReview.type))
      .build()
  }
}
