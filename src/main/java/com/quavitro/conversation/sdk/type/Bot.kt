/*
 * Declares the Bot object type as implementing the User interface type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType

internal class Bot {
  companion object {
    val type: ObjectType = ObjectType.Builder("Bot").interfaces(listOf(User.type)).build()
  }
}
