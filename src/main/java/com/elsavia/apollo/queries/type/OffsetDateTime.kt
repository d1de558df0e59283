/*
 * Declares OffsetDateTime as an Apollo custom scalar mapped to the named Kotlin class.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CustomScalarType

class OffsetDateTime {
    companion object {
        val type: CustomScalarType = com.apollographql.apollo.api.CustomScalarType (("OffsetDateTime"), ("elsavia.network.adapters.BLGOffsetDateTime"))
    }
}
