/*
 * Exposes the GraphQL object type OpeningPeriod as an Apollo ObjectType constant.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class OpeningPeriod {
    companion object {
        val type: ObjectType = ObjectType.Builder(("OpeningPeriod")).build()
    }
}
