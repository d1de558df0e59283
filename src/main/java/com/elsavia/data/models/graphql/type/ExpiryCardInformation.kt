/*
 * Provides the Apollo ObjectType descriptor for ExpiryCardInformation, carrying only its schema
 * name.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ExpiryCardInformation {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "ExpiryCardInformation"
        )
        .build()
    }
}
