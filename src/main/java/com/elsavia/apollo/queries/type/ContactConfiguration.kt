/*
 * Holds the Apollo schema descriptor for the GraphQL object type ContactConfiguration.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ContactConfiguration {
    companion object {
        val type = ObjectType.Builder("ContactConfiguration").build()
    }
}
