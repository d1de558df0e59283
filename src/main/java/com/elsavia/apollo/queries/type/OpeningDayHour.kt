/*
 * Exposes the GraphQL object type OpeningDayHour as an Apollo ObjectType constant.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class OpeningDayHour {
    companion object {
        val type: ObjectType = ObjectType.Builder(("OpeningDayHour")).build()
    }
}
