/*
 * Apollo mutation that stores the visitor's GDPR consent answer. The consent flag is the one
 * variable, written as a Boolean under $consent. adapter() parses the reply into Data, which
 * echoes the consent the server now holds. rootField() builds the selection tree from
 * SendGDRPConsentMutationSelections.selections.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.SendGDRPConsentMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.SendGDRPConsentMutationSelections

/**
 * Stores the visitor's answer to the GDPR consent request.
 */
data class SendGDRPConsentMutation(
  val consent: Boolean,
) : Mutation<SendGDRPConsentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must stay consent to match the non-null $consent Boolean in OPERATION_DOCUMENT;
    // BooleanAdapter writes it as a JSON true or false.
    writer.name("consent")
    com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, consent)
  }

  override fun adapter(): Adapter<Data> = SendGDRPConsentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = SendGDRPConsentMutationSelections.selections)
  .build()

  /**
   * sdkVisitorConsentSet is null when the server returns no result; otherwise its consent is the
   * stored value, so a caller can compare it with the one it sent.
   */
  data class Data(
    val sdkVisitorConsentSet: SdkVisitorConsentSet?,
  ) : Mutation.Data

  data class SdkVisitorConsentSet(
    val consent: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "bdfc81d3cfd99b457ebaf78eb73d990707c2d0614e453cc32ae772600eab53cf"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation sendGDRPConsent($consent: Boolean!) { sdkVisitorConsentSet(consent: $consent) { consent } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation sendGDRPConsent(\$consent: Boolean!) { sdkVisitorConsentSet(consent: \$consent) { consent } }"

    const val OPERATION_NAME: String = "sendGDRPConsent"
  }
}
