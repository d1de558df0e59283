/*
 * Holds the Apollo schema descriptor for the GraphQL object type CompanyFieldValueFunction.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class CompanyFieldValueFunction {
    companion object {
        val type = ObjectType.Builder("CompanyFieldValueFunction").build()
    }
}
