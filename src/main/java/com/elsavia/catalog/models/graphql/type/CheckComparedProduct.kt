/*
 * Declares the Apollo ObjectType descriptor for the "CheckComparedProduct" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CheckComparedProduct {
  companion object {
    val type: ObjectType = ObjectType("CheckComparedProduct")
  }
}
