/*
 * Declares the Apollo ObjectType descriptor for the "EmailDelivery" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class EmailDelivery {
  companion object {
    val type: ObjectType = ObjectType("EmailDelivery")
  }
}
