/*
 * Declares the URI custom scalar, whose values are typed in Kotlin as kotlin.Any.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CustomScalarType

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class URI {
    companion object {
        val type: CustomScalarType = CustomScalarType("URI", "kotlin.Any")
    }
}
