/*
 * Builds the mutation that turns off pushes for one device token on a platform, defaulting to
 * GOOGLE, and reads back an appId. serializeVariables writes pushToken and platform, both required
 * by the document. adapter() parses the reply into Data and SdkMobilePushTokenDisable.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.DisablePushTokenMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.DisablePushTokenMutationSelections
import com.quavitro.conversation.sdk.type.MobileDevicePlatform

/**
 * Stops the pushes sent to this device token.
 */
data class DisablePushTokenMutation(
  val pushToken: String,
  val platform: MobileDevicePlatform = MobileDevicePlatform.GOOGLE,
) : Mutation<DisablePushTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // JSON object keys carry no order, so writing pushToken before platform works even though the
    // document declares $platform first.
    writer.name("pushToken")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, pushToken)
    writer.name("platform")
    // platform is written as its rawValue string, so a constructor call that omits it sends
    // GOOGLE's raw value.
    writer.value(platform.rawValue)
  }

  override fun adapter(): Adapter<Data> = DisablePushTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = DisablePushTokenMutationSelections.disablePushTokenFields)
  .build()

  /**
   * Null when the server returns null for sdkMobilePushTokenDisable; appId is only available from
   * a non-null result.
   */
  data class Data(
    val sdkMobilePushTokenDisable: SdkMobilePushTokenDisable?,
  ) : Mutation.Data

  data class SdkMobilePushTokenDisable(
    val appId: String,
  )

  companion object {
    const val OPERATION_ID: String = "5a513e3d5515f575a7e0e5f81fad092cc4b9629e4c792a92375133e5ca49de34"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation disablePushToken($platform: MobileDevicePlatform!, $pushToken: String!) { sdkMobilePushTokenDisable(platform: $platform, pushToken: $pushToken) { appId } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation disablePushToken(\$platform: MobileDevicePlatform!, \$pushToken: String!) { sdkMobilePushTokenDisable(platform: \$platform, pushToken: \$pushToken) { appId } }"

    /**
     * Must equal the operation name disablePushToken in OPERATION_DOCUMENT, since it is what
     * name() reports for this operation.
     */
    const val OPERATION_NAME: String = "disablePushToken"
  }
}
