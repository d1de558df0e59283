/*
 * Holds the Apollo ObjectType descriptor for the schema type Contact, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Contact {
  companion object {
    val type: ObjectType = ObjectType.Builder("Contact").build()
  }
}
