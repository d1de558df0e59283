/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL type Action, declaring no interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Action {
  companion object {
    val type: ObjectType = ObjectType.Builder("Action").build()
  }
}
