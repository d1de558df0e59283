/*
 * Converts the suggested-replies fragment between JSON and its data classes. The outer adapter
 * reads the array of choices and hands each element to the choice adapter through
 * obj(true).list(), which buffers every element object so it can be read twice. The choice adapter
 * reads __typename, rewinds, then lets the reply adapter read the rest of the same object; toJson
 * writes in that same order.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

class SuggestedRepliesImpl_ResponseAdapter {
  object SuggestedReplies : Adapter<com.quavitro.conversation.sdk.fragment.SuggestedReplies> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "suggestedReplyChoices"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.SuggestedReplies {
      // Stays null until the key is seen; a response without it ends in a thrown missing-field
      // error rather than an empty list.
      var _suggestedReplyChoices: List<com.quavitro.conversation.sdk.fragment.SuggestedReplies.SuggestedReplyChoice>? = null
      while (true) {
        when (reader.selectName(this.RESPONSE_NAMES)) {
          // obj(true) buffers each element so its adapter may rewind; list() maps the JSON array
          // to a List in the same order.
          0 -> _suggestedReplyChoices = 
            SuggestedReplyChoice.obj(true).list().fromJson(reader, customScalarAdapters)
            
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.fragment.SuggestedReplies(
        suggestedReplyChoices = _suggestedReplyChoices ?: throw MissingFieldErrors.missingFieldError(reader, "suggestedReplyChoices")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.SuggestedReplies
    ) {
      writer.name("suggestedReplyChoices")
      // Writes through the same buffered adapter chain, so each choice becomes one JSON object in
      // the array.
      SuggestedReplyChoice.obj(true).list().toJson(writer, customScalarAdapters, value.suggestedReplyChoices)
    }
  }

  object SuggestedReplyChoice : Adapter<com.quavitro.conversation.sdk.fragment.SuggestedReplies.SuggestedReplyChoice> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.SuggestedReplies.SuggestedReplyChoice {
      // Only __typename is picked out here; the reply adapter below reads id and text for itself.
      var _typename: String? = null
      while (true) {
        when (reader.selectName(this.RESPONSE_NAMES)) {
          0 -> _typename = 
            StringAdapter.fromJson(reader, customScalarAdapters)
            
          else -> break
        }
      }
      // The reply's own fields are read from the same object, so go back to its start
      reader.rewind()
      // Runs after the rewind, so it scans the whole object again and keeps only the names it
      // knows.
      val suggestedReply = SuggestedReplyImpl_ResponseAdapter.SuggestedReply.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.SuggestedReplies.SuggestedReplyChoice(
        __typename = _typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        suggestedReply = suggestedReply
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.SuggestedReplies.SuggestedReplyChoice
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name call comes first: the reply's id and text go into the same object as __typename,
      // not under a nested key.
      SuggestedReplyImpl_ResponseAdapter.SuggestedReply.toJson(writer, customScalarAdapters, value.suggestedReply)
    }
  }
}
