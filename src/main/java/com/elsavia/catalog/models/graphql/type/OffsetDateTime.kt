/*
 * Registers the OffsetDateTime custom scalar, binding it by class-name string to
 * org.threeten.bp.ZonedDateTime.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class OffsetDateTime {
    companion object {
        val type = CustomScalarType(name = "OffsetDateTime", className = "org.threeten.bp.ZonedDateTime")
    }
}
