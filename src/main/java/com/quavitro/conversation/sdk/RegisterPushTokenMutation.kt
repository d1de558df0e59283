/*
 * Apollo mutation that registers the device's push token with the server. The token is the only
 * required property; platform and mode default to GOOGLE and PROD, so
 * RegisterPushTokenMutation(token) registers a production token for Google devices.
 * serializeVariables writes all three variables, adapter() parses the server's echo of the
 * registration into Data, and rootField() builds its selection tree.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.RegisterPushTokenMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.RegisterPushTokenMutationSelections
import com.quavitro.conversation.sdk.type.ApplicationMode
import com.quavitro.conversation.sdk.type.MobileDevicePlatform

/**
 * Registers the device token the visitor gets pushes on.
 */
data class RegisterPushTokenMutation(
  val pushToken: String,
  val platform: MobileDevicePlatform = MobileDevicePlatform.GOOGLE,
  val mode: ApplicationMode = ApplicationMode.PROD,
) : Mutation<RegisterPushTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables are written in a different order from the document's declaration list; GraphQL
    // matches variables by name, so the order does not matter.
    writer.name("pushToken")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, pushToken)
    writer.name("platform")
    // The enums are written as their rawValue strings, the names that the server's
    // MobileDevicePlatform and ApplicationMode types expect, rather than through an adapter.
    writer.value(platform.rawValue)
    writer.name("mode")
    writer.value(mode.rawValue)
  }

  override fun adapter(): Adapter<Data> = RegisterPushTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = RegisterPushTokenMutationSelections.selections)
  .build()

  data class Data(
    val sdkMobilePushTokenRegister: SdkMobilePushTokenRegister?,
  ) : Mutation.Data

  /**
   * The server echoes back the registered token; externalId is the one nullable field and may be
   * missing.
   */
  data class SdkMobilePushTokenRegister(
    val appId: String,
    val externalId: String?,
    val pushToken: String,
  )

  companion object {
    const val OPERATION_ID: String = "6c4534baa5341317f7f59012814a859b8380363545cd429917783d008385ab7b"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation registerPushToken($platform: MobileDevicePlatform!, $mode: ApplicationMode!, $pushToken: String!) { sdkMobilePushTokenRegister(platform: $platform, mode: $mode, pushToken: $pushToken) { appId externalId pushToken } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation registerPushToken(\$platform: MobileDevicePlatform!, \$mode: ApplicationMode!, \$pushToken: String!) { sdkMobilePushTokenRegister(platform: \$platform, mode: \$mode, pushToken: \$pushToken) { appId externalId pushToken } }"

    const val OPERATION_NAME: String = "registerPushToken"
  }
}
