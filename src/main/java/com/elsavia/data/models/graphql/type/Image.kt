/*
 * Apollo schema descriptor for the GraphQL object type Image, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Image {
  companion object {
    val type: ObjectType = ObjectType.Builder("Image").build()
  }
}
