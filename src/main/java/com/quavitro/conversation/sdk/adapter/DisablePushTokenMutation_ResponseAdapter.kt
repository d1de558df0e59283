/*
 * Parses and serializes the response of the push-token disable mutation: Data holds an optional
 * SdkMobilePushTokenDisable, which carries a single required appId string. Data.fromJson hands the
 * nested object to SdkMobilePushTokenDisable through obj().nullable(), and each toJson writes the
 * same field names in the same nesting.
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

object DisablePushTokenMutation_ResponseAdapter {

  object Data : Adapter<com.quavitro.conversation.sdk.DisablePushTokenMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("sdkMobilePushTokenDisable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.DisablePushTokenMutation.Data {
      var _sdkMobilePushTokenDisable: com.quavitro.conversation.sdk.DisablePushTokenMutation.SdkMobilePushTokenDisable? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing result leaves the field null; only a present object is checked for
          // its appId.
          0 -> _sdkMobilePushTokenDisable = SdkMobilePushTokenDisable.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.DisablePushTokenMutation.Data(
        sdkMobilePushTokenDisable = _sdkMobilePushTokenDisable,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.DisablePushTokenMutation.Data) {
      writer.name("sdkMobilePushTokenDisable")
      SdkMobilePushTokenDisable.obj().nullable().toJson(writer, customScalarAdapters, value.sdkMobilePushTokenDisable)
    }
  }
  object SdkMobilePushTokenDisable : Adapter<com.quavitro.conversation.sdk.DisablePushTokenMutation.SdkMobilePushTokenDisable> {
    private val RESPONSE_NAMES: List<String> = listOf("appId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.DisablePushTokenMutation.SdkMobilePushTokenDisable {
      var _appId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key matches more than once, each match reassigns _appId, so the last value read
          // is the one kept.
          0 -> _appId = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.DisablePushTokenMutation.SdkMobilePushTokenDisable(
        appId = _appId ?: throw MissingFieldErrors.missingFieldError(reader, "appId"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.DisablePushTokenMutation.SdkMobilePushTokenDisable) {
      writer.name("appId")
      // StringAdapter is used without nullable(), matching the non-null appId property.
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.appId)
    }
  }
}
