/*
 * Maps the push-token enable mutation's JSON result to EnablePushTokenMutation.Data and back, with
 * SdkMobilePushTokenEnable as the only nested level and appId as its only field. Reading runs
 * Data.fromJson, which calls SdkMobilePushTokenEnable.fromJson through obj() once the key matches;
 * writing takes the same path in reverse.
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

object EnablePushTokenMutation_ResponseAdapter {

  object Data : Adapter<com.quavitro.conversation.sdk.EnablePushTokenMutation.Data> {
    /**
     * Response keys are matched exactly against this list, and the returned index selects the
     * branch in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("sdkMobilePushTokenEnable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.EnablePushTokenMutation.Data {
      var _sdkMobilePushTokenEnable: com.quavitro.conversation.sdk.EnablePushTokenMutation.SdkMobilePushTokenEnable? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() deals with the braces of the nested object, so SdkMobilePushTokenEnable.fromJson
          // sees only the fields inside it.
          0 -> _sdkMobilePushTokenEnable = SdkMobilePushTokenEnable.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.EnablePushTokenMutation.Data(
        sdkMobilePushTokenEnable = _sdkMobilePushTokenEnable,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.EnablePushTokenMutation.Data) {
      writer.name("sdkMobilePushTokenEnable")
      // For a null value, nullable() writes a JSON null after the name, so the key is still
      // present in the output.
      SdkMobilePushTokenEnable.obj().nullable().toJson(writer, customScalarAdapters, value.sdkMobilePushTokenEnable)
    }
  }
  object SdkMobilePushTokenEnable : Adapter<com.quavitro.conversation.sdk.EnablePushTokenMutation.SdkMobilePushTokenEnable> {
    private val RESPONSE_NAMES: List<String> = listOf("appId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.EnablePushTokenMutation.SdkMobilePushTokenEnable {
      var _appId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _appId = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.EnablePushTokenMutation.SdkMobilePushTokenEnable(
        appId = _appId ?: throw MissingFieldErrors.missingFieldError(reader, "appId"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.EnablePushTokenMutation.SdkMobilePushTokenEnable) {
      writer.name("appId")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.appId)
    }
  }
}
