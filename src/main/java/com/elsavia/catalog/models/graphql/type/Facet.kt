/*
 * Declares the union "Facet", whose possible members are the bracket, choices and colors facet
 * types.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.UnionType

class Facet {
  companion object {
    val type: UnionType = UnionType("Facet",
        BracketFacet.type,
        ChoicesFacet.type,
        ColorsFacet.type)
  }
}
