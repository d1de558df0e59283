/*
 * Reads the video-credentials mutation response, in which the token string sits inside an object
 * whose key matches the string's own field name, and writes it back in the same shape.
 * Data.fromJson matches the outer visitorVideoToken key and passes the reader to
 * VisitorVideoToken.fromJson, which reads the inner string.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

object GetVideoConversationCredentialsMutation_ResponseAdapter {

  object Data : Adapter<com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("visitorVideoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation.Data {
      var _visitorVideoToken: com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation.VisitorVideoToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer object may be null or absent, which gives Data(visitorVideoToken = null).
          0 -> _visitorVideoToken = VisitorVideoToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation.Data(
        visitorVideoToken = _visitorVideoToken,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation.Data) {
      writer.name("visitorVideoToken")
      VisitorVideoToken.obj().nullable().toJson(writer, customScalarAdapters, value.visitorVideoToken)
    }
  }
  object VisitorVideoToken : Adapter<com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation.VisitorVideoToken> {
    /**
     * This is the same name as the key in Data's list, one level deeper; for
     * {"visitorVideoToken":{"visitorVideoToken":"t"}} the outer match builds the object and this
     * match yields "t".
     */
    private val RESPONSE_NAMES: List<String> = listOf("visitorVideoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation.VisitorVideoToken {
      var _visitorVideoToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _visitorVideoToken = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation.VisitorVideoToken(
        visitorVideoToken = _visitorVideoToken ?: throw MissingFieldErrors.missingFieldError(reader, "visitorVideoToken"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation.VisitorVideoToken) {
      writer.name("visitorVideoToken")
      // Written as a plain string with no null handling, matching the required model field.
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.visitorVideoToken)
    }
  }
}
