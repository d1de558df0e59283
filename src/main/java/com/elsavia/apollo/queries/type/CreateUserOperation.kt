/*
 * Declares the GraphQL object type CreateUserOperation as one that implements the
 * BaseUserOperation interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class CreateUserOperation {
    companion object {
        val type = ObjectType.Builder("CreateUserOperation").interfaces(listOf(BaseUserOperation.type)).build()
    }
}
