/*
 * Exposes the MultiValueFacetValue schema object name as a static Apollo ObjectType.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MultiValueFacetValue {
    companion object {
        val type = ObjectType(
          name = "MultiValueFacetValue"
        )
    }
}
