/*
 * Exposes the GraphQL object type OpeningHours as an Apollo ObjectType constant.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class OpeningHours {
    companion object {
        val type: ObjectType = ObjectType.Builder(("OpeningHours")).build()
    }
}
