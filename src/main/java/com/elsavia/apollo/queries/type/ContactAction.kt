/*
 * Holds the Apollo schema descriptor for the GraphQL object type ContactAction.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ContactAction {
    companion object {
        val type = ObjectType.Builder("ContactAction").build()
    }
}
