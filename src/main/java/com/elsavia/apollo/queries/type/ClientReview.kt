/*
 * Declares the schema object type ClientReview as an implementation of the GenericReview interface
 * type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ClientReview {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClientReview")
      .interfaces(listOf(GenericReview.type))
      .build()
  }
}
