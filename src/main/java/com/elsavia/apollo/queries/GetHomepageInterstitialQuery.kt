/*
 * Describes a parameterless GraphQL query for the homepage interstitial to the Apollo runtime,
 * wired the same way. Companion constants supply the id, document and name, rootField attaches the
 * generated selections under a "data" root of the schema's Query type, and adapter decodes the
 * response into Data. The payload is a nullable GetHomepageInterstitial with required text and an
 * optional redirectUrl.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetHomepageInterstitialQuery_ResponseAdapter
import com.elsavia.apollo.queries.selections.GetHomepageInterstitialQuerySelections

/**
 * Fetch homepage interstitial.
 * 
 */
class GetHomepageInterstitialQuery(
) : Query<GetHomepageInterstitialQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetHomepageInterstitialQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data",
  type = com.elsavia.apollo.queries.type.Query.type
 ) 
  .selections(GetHomepageInterstitialQuerySelections.__root)
  .build()

  /**
   * The operation has no variables, so the writer is left untouched.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Instances carry no state, so equality and hashing depend only on the runtime class.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
      val getHomepageInterstitial: GetHomepageInterstitial?,
  ) : Query.Data
  
  /**
   * text is non-null while redirectUrl may be null, so callers must handle an interstitial that
   * has no link.
   */
  data class GetHomepageInterstitial(
      val text: String,
      val redirectUrl: String?,
  )

  companion object {
    const val OPERATION_ID: String = "e112b062b48b076ef5dce305103584c2799add12030731c0b2b0f8030afeddfe"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetHomepageInterstitial {
     *   getHomepageInterstitial {
     *     text
     *     redirectUrl
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetHomepageInterstitial { getHomepageInterstitial { text redirectUrl } }"

    const val OPERATION_NAME: String = "GetHomepageInterstitial"
  }
}
