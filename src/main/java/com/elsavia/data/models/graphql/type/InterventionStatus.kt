/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL InterventionStatus type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class InterventionStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("InterventionStatus").build()
  }
}
