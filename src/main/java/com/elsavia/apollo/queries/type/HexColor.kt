/*
 * Declares the HexColor custom scalar and maps it to kotlin.Any.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CustomScalarType

class HexColor {
    companion object {
        val type: CustomScalarType = CustomScalarType("HexColor", "kotlin.Any")
    }
}
