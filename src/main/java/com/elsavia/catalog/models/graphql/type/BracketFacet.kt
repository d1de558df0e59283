/*
 * Object type descriptor named BracketFacet, the type condition the product search facet fragment
 * checks.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class BracketFacet {
  companion object {
    val type: ObjectType = ObjectType(
      name = "BracketFacet"
    )
  }
}
