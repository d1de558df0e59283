/*
 * Declares the GraphQL union AnyReview, which covers ClientReview and TesterReview objects.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.UnionType

class AnyReview {
  companion object {
    val type: UnionType = UnionType("AnyReview",
        ClientReview.type,
        TesterReview.type
    )
  }
}
