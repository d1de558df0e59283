package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Les données associées à une escalade QuaviTro
 */
class ChatbotQuaviTroAdditionalData {
  companion object {
    /**
     * Plain object type with no interfaces, so it is not a ChatbotContent.
     */
    val type: ObjectType = ObjectType.Builder(name = "ChatbotQuaviTroAdditionalData").build()
  }
}
