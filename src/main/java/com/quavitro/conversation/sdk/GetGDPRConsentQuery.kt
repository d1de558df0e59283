/*
 * Apollo query that reads the visitor's stored GDPR consent through the sdkVisitorConsent field.
 * The client takes the request's id, text and name from the companion constants through id(),
 * document() and name(). adapter() parses the reply into Data, and rootField() maps the reply onto
 * its selection tree for caching.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.GetGDPRConsentQuery_ResponseAdapter
import com.quavitro.conversation.sdk.selections.GetGDPRConsentQuerySelections

/**
 * The visitor's stored answer to the GDPR consent request.
 */
class GetGDPRConsentQuery() : Query<GetGDPRConsentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written and every instance sends the same
   * request.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {

  }

  override fun adapter(): Adapter<Data> = GetGDPRConsentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = GetGDPRConsentQuerySelections.gdprConsentFields)
  .build()

  /**
   * sdkVisitorConsent is null when the server returns no consent record; consent itself is never
   * null once that object is present.
   */
  data class Data(
    val sdkVisitorConsent: SdkVisitorConsent?,
  ) : Query.Data

  data class SdkVisitorConsent(
    val consent: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "5ecc0a90220a2a827df2e3923ab129b0a2ef0303703cd08bac4b7a9ede232682"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query getGDPRConsent { sdkVisitorConsent { consent } }
     */
    val OPERATION_DOCUMENT: String
      get() = "query getGDPRConsent { sdkVisitorConsent { consent } }"

    const val OPERATION_NAME: String = "getGDPRConsent"
  }
}
