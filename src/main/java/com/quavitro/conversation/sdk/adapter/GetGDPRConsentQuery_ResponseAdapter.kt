/*
 * Converts the GDPR consent query's JSON response to and from Kotlin objects. Data holds an
 * optional sdkVisitorConsent object, which must carry a boolean consent. Reading and writing both
 * go from Data to SdkVisitorConsent, with obj() handling the nested object's braces.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors
import com.quavitro.conversation.sdk.GetGDPRConsentQuery

object GetGDPRConsentQuery_ResponseAdapter {
  object Data : Adapter<GetGDPRConsentQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "sdkVisitorConsent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGDPRConsentQuery.Data {
      var _sdkVisitorConsent: GetGDPRConsentQuery.SdkVisitorConsent? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null sdkVisitorConsent yields a null field, so the caller gets no consent
          // object rather than an error.
          0 -> _sdkVisitorConsent = SdkVisitorConsent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetGDPRConsentQuery.Data(
      _sdkVisitorConsent)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGDPRConsentQuery.Data) {
      writer.name("sdkVisitorConsent")
      SdkVisitorConsent.obj().nullable().toJson(writer, customScalarAdapters, value.sdkVisitorConsent)
    }
  }

  object SdkVisitorConsent : Adapter<GetGDPRConsentQuery.SdkVisitorConsent> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "consent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGDPRConsentQuery.SdkVisitorConsent {
      var _consent: Boolean? = null
      while(true) {
        // A repeated consent key overwrites the earlier value, so the last one read wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _consent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // consent has no default. If the key never appears the read fails with a missing-field
      // error, so a consent object that exists always carries an explicit true or false.
      return GetGDPRConsentQuery.SdkVisitorConsent(
        _consent ?: throw MissingFieldErrors.missingFieldError(reader, "consent")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGDPRConsentQuery.SdkVisitorConsent) {
      writer.name("consent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }
}
