/*
 * Reads and writes ThirdPartyAccount, whose sole field is __typename: fromJson collects that
 * string, and toJson writes it back under the same name into the caller's open object.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

// @formatter:off
internal object ThirdPartyAccountImpl_ResponseAdapter {
  object ThirdPartyAccount : Adapter<com.quavitro.conversation.sdk.fragment.ThirdPartyAccount> {
    val selectIndex: Int = 0

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.ThirdPartyAccount {
      var __typename: String? = null
      // The loop ends on the first selectName result other than 0, so __typename is the only value
      // taken from the object.
      loop@while (true) {
        when(reader.selectName(SelectNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without __typename is rejected through MissingFieldErrors instead of producing
      // an account with no type name.
      if (__typename == null) {
        throw MissingFieldErrors.missingFieldError(reader, "__typename")
      }
      return com.quavitro.conversation.sdk.fragment.ThirdPartyAccount(__typename = __typename!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.ThirdPartyAccount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val SelectNames: List<String> = listOf(
      "__typename"
    )
  }
}
