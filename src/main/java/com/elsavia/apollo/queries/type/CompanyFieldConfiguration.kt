/*
 * Holds the Apollo schema descriptor for the GraphQL object type CompanyFieldConfiguration.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class CompanyFieldConfiguration {
    companion object {
        val type = ObjectType.Builder("CompanyFieldConfiguration").build()
    }
}
