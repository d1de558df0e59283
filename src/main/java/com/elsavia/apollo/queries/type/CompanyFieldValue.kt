/*
 * Holds the Apollo schema descriptor for the GraphQL object type CompanyFieldValue.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class CompanyFieldValue {
    companion object {
        val type = ObjectType.Builder("CompanyFieldValue").build()
    }
}
