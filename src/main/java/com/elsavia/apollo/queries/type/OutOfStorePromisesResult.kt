/*
 * Exposes the GraphQL object type OutOfStorePromisesResult as an Apollo ObjectType constant.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class OutOfStorePromisesResult {
    companion object {
        val type: ObjectType = ObjectType.Builder(("OutOfStorePromisesResult")).build()
    }
}
