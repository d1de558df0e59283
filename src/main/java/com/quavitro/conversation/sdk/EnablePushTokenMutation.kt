/*
 * Builds the mutation that turns pushes back on for one device token, with the platform defaulting
 * to GOOGLE, and reads back an appId. Both variables are required in the document, and
 * serializeVariables writes both every time. adapter() maps the reply onto Data and
 * SdkMobilePushTokenEnable.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.EnablePushTokenMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.EnablePushTokenMutationSelections
import com.quavitro.conversation.sdk.type.MobileDevicePlatform

/**
 * Resumes the pushes sent to this device token.
 */
data class EnablePushTokenMutation(
  val pushToken: String,
  val platform: MobileDevicePlatform = MobileDevicePlatform.GOOGLE,
) : Mutation<EnablePushTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("pushToken")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, pushToken)
    // Written as the enum's rawValue; the key order here differs from the document's declaration
    // order, which JSON objects ignore.
    writer.name("platform")
    writer.value(platform.rawValue)
  }

  /**
   * obj() makes the Data adapter open and close the response's JSON object itself, around the
   * fields it reads.
   */
  override fun adapter(): Adapter<Data> = EnablePushTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = EnablePushTokenMutationSelections.enablePushTokenFields)
  .build()

  /**
   * sdkMobilePushTokenEnable is nullable, so a null reply for the field leaves no appId to read.
   */
  data class Data(
    val sdkMobilePushTokenEnable: SdkMobilePushTokenEnable?,
  ) : Mutation.Data

  data class SdkMobilePushTokenEnable(
    val appId: String,
  )

  companion object {
    const val OPERATION_ID: String = "d9561dd041fe793595c034e938e5ff0af817696184bf42ab66b32fb59fa5344f"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation enablePushToken($platform: MobileDevicePlatform!, $pushToken: String!) { sdkMobilePushTokenEnable(platform: $platform, pushToken: $pushToken) { appId } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation enablePushToken(\$platform: MobileDevicePlatform!, \$pushToken: String!) { sdkMobilePushTokenEnable(platform: \$platform, pushToken: \$pushToken) { appId } }"

    /**
     * Reported by name(), and must stay equal to the name enablePushToken inside
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "enablePushToken"
  }
}
