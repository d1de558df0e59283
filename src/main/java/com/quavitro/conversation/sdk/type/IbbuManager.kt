/*
 * Declares the IbbuManager object type as implementing the User interface type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType

internal class IbbuManager {
  companion object {
    val type: ObjectType = ObjectType.Builder("IbbuManager").interfaces(listOf(User.type)).build()
  }
}
