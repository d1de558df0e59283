/*
 * Declares the ClientReview object type, recorded as implementing the GenericReview interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ClientReview {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClientReview").interfaces(listOf(GenericReview.type)).build()
  }
}
