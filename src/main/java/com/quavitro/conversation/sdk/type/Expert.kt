/*
 * Declares the Expert object type as implementing the User interface type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType

internal class Expert {
  companion object {
    val type: ObjectType = ObjectType.Builder("Expert").interfaces(listOf(User.type)).build()
  }
}
