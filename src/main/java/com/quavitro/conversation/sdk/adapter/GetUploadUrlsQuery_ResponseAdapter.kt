/*
 * Converts the upload URL query's JSON response to and from Kotlin objects. Data holds an optional
 * sdkUploadUrls object, which must hold two strings, writeUrl and readUrl. Reading goes from Data
 * to SdkUploadUrls, and writing follows the same order.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors
import com.quavitro.conversation.sdk.GetUploadUrlsQuery

object GetUploadUrlsQuery_ResponseAdapter {
  object Data : Adapter<GetUploadUrlsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "sdkUploadUrls"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUploadUrlsQuery.Data {
      var _sdkUploadUrls: GetUploadUrlsQuery.SdkUploadUrls? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null sdkUploadUrls gives a null field rather than an error.
          0 -> _sdkUploadUrls = SdkUploadUrls.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUploadUrlsQuery.Data(
      _sdkUploadUrls)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUploadUrlsQuery.Data) {
      writer.name("sdkUploadUrls")
      SdkUploadUrls.obj().nullable().toJson(writer, customScalarAdapters, value.sdkUploadUrls)
    }
  }

  object SdkUploadUrls : Adapter<GetUploadUrlsQuery.SdkUploadUrls> {
    /**
     * Each name's list position is the index selectName returns, so writeUrl is 0 and readUrl is
     * 1. The when branches below depend on that order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "writeUrl",
      "readUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUploadUrlsQuery.SdkUploadUrls {
      var _writeUrl: String? = null
      var _readUrl: String? = null
      while(true) {
        // Keys may come in any order. {"readUrl":"r","writeUrl":"w"} sets index 1 and then index
        // 0, and yields the same object as the reverse order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _writeUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _readUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // writeUrl is checked first, so when both keys are missing the error names writeUrl.
      return GetUploadUrlsQuery.SdkUploadUrls(
        _writeUrl ?: throw MissingFieldErrors.missingFieldError(reader, "writeUrl"),
        _readUrl ?: throw MissingFieldErrors.missingFieldError(reader, "readUrl")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUploadUrlsQuery.SdkUploadUrls) {
      writer.name("writeUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.writeUrl)

      writer.name("readUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.readUrl)
    }
  }
}
