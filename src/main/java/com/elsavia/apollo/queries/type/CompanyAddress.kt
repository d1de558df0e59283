/*
 * Holds the Apollo schema descriptor for the GraphQL object type CompanyAddress.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class CompanyAddress {
    companion object {
        val type = ObjectType.Builder("CompanyAddress").build()
    }
}
