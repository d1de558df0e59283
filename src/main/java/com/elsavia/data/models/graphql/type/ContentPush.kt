/*
 * Holds the Apollo ObjectType descriptor for the schema type ContentPush, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ContentPush {
  companion object {
    val type: ObjectType = ObjectType.Builder("ContentPush").build()
  }
}
