/*
 * Declares the GraphQL object type ChatbotImage, which implements no interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Les informations d'une image
 */
class ChatbotImage {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ChatbotImage").build()
  }
}
