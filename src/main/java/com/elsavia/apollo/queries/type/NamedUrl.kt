/*
 * Exposes the GraphQL object type NamedUrl as an Apollo ObjectType constant.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class NamedUrl {
    companion object {
        val type: ObjectType = ObjectType.Builder(("NamedUrl")).build()
    }
}
