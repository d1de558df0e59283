/*
 * Declares the Apollo ObjectType descriptor for the "Geolocation" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Geolocation {
  companion object {
    val type: ObjectType = ObjectType("Geolocation")
  }
}
