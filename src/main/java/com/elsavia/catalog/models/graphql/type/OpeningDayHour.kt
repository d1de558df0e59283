/*
 * Exposes the OpeningDayHour schema object name as a static Apollo ObjectType.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OpeningDayHour {
    companion object {
        val type = ObjectType(
          name = "OpeningDayHour"
        )
    }
}
