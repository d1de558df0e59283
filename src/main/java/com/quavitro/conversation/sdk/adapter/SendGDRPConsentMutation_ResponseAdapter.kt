/*
 * Converts the JSON response of the visitor-consent mutation into typed objects and back, using
 * Apollo's Adapter interface. Data reads one top-level key and hands the nested object to
 * SdkVisitorConsentSet, which reads one required boolean. Each toJson writes the same key names
 * that the matching fromJson accepts, so written output can be read back by the same adapters.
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

object SendGDRPConsentMutation_ResponseAdapter {

  object Data : Adapter<com.quavitro.conversation.sdk.SendGDRPConsentMutation.Data> {
    /**
     * selectName returns the position of a matched name in this list, so 0 is the only value that
     * stores a field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("sdkVisitorConsentSet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.SendGDRPConsentMutation.Data {
      var _sdkVisitorConsentSet: com.quavitro.conversation.sdk.SendGDRPConsentMutation.SdkVisitorConsentSet? = null
      while (true) {
        // Any result other than 0 ends the loop, and with it the object. A JSON null for this key
        // is accepted and leaves the property null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sdkVisitorConsentSet = SdkVisitorConsentSet.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.SendGDRPConsentMutation.Data(
        sdkVisitorConsentSet = _sdkVisitorConsentSet,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.SendGDRPConsentMutation.Data) {
      writer.name("sdkVisitorConsentSet")
      // When the property is null, nullable() writes a JSON null and skips the object adapter.
      SdkVisitorConsentSet.obj().nullable().toJson(writer, customScalarAdapters, value.sdkVisitorConsentSet)
    }
  }
  object SdkVisitorConsentSet : Adapter<com.quavitro.conversation.sdk.SendGDRPConsentMutation.SdkVisitorConsentSet> {
    private val RESPONSE_NAMES: List<String> = listOf("consent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.SendGDRPConsentMutation.SdkVisitorConsentSet {
      var _consent: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _consent = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // consent has no default. If the key never matched, _consent is still null and the
      // missing-field error is thrown instead of building an object with an invented value.
      return com.quavitro.conversation.sdk.SendGDRPConsentMutation.SdkVisitorConsentSet(
        consent = _consent ?: throw MissingFieldErrors.missingFieldError(reader, "consent"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.SendGDRPConsentMutation.SdkVisitorConsentSet) {
      writer.name("consent")
      com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }
}
