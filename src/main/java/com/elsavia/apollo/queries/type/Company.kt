/*
 * Holds the Apollo schema descriptor for the GraphQL object type Company.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class Company {
    companion object {
        val type = ObjectType.Builder("Company").build()
    }
}
