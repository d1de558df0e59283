/*
 * Union AnyReview, whose two members are ClientReview and TesterReview.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class AnyReview {
  companion object {
    val type: UnionType = 
        UnionType(name = "AnyReview", ClientReview.type, TesterReview.type)
  }
}
