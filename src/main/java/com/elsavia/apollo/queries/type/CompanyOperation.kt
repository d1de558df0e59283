/*
 * Holds the Apollo schema descriptor for the GraphQL object type CompanyOperation.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class CompanyOperation {
    companion object {
        val type = ObjectType.Builder("CompanyOperation").build()
    }
}
