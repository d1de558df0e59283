/*
 * Holds the Apollo schema descriptor for the GraphQL object type ContactConfigurationObject.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ContactConfigurationObject {
    companion object {
        val type = ObjectType.Builder("ContactConfigurationObject").build()
    }
}
