/*
 * Provides a shared Apollo ObjectType descriptor for the schema's Employee object, built from its
 * name alone.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

/**
 * All information about an associate
 */
class Employee {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "Employee"
        )
        .build()
    }
}
