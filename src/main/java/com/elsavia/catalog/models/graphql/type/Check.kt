/*
 * Declares the Apollo ObjectType descriptor for the schema's "Check" object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Check {
  companion object {
    val type: ObjectType = ObjectType("Check")
  }
}
