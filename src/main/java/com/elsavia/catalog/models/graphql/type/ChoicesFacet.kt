/*
 * Declares the Apollo ObjectType descriptor for the "ChoicesFacet" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ChoicesFacet {
  companion object {
    val type: ObjectType = ObjectType("ChoicesFacet")
  }
}
