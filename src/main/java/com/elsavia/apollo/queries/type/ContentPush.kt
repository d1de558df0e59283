/*
 * Holds the Apollo schema descriptor for the GraphQL object type ContentPush.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ContentPush {
    companion object {
        val type = ObjectType.Builder("ContentPush").build()
    }
}
