/*
 * Declares the Apollo ObjectType descriptor for the "ColorsFacet" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ColorsFacet {
  companion object {
    val type: ObjectType = ObjectType("ColorsFacet")
  }
}
