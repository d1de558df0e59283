/*
 * Exposes the Apollo ObjectType descriptor named Header; the class itself has no fields.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Header(
) {
    companion object {
        val type: ObjectType = ObjectType("Header")
    }
}
