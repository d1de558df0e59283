/*
 * Builds the Professional object type directly, declaring that it implements the User interface
 * type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class Professional {
    companion object {
        val type: ObjectType = ObjectType.Builder("Professional").interfaces(listOf(User.type)).build()
    }
}
