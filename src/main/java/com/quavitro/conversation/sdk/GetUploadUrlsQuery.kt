package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.GetUploadUrlsQuery_ResponseAdapter
import com.quavitro.conversation.sdk.selections.GetUploadUrlsQuerySelections

/**
 * A pair of URLs for a file of the given type: one to upload it to, one to read it from.
 */
data class GetUploadUrlsQuery(
  val contentType: String,
) : Query<GetUploadUrlsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("contentType")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, contentType)
  }

  override fun adapter(): Adapter<Data> = GetUploadUrlsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = GetUploadUrlsQuerySelections.uploadUrlsFields)
  .build()

  data class Data(
    val sdkUploadUrls: SdkUploadUrls?,
  ) : Query.Data

  data class SdkUploadUrls(
    val writeUrl: String,
    val readUrl: String,
  )

  companion object {
    const val OPERATION_ID: String = "af2aecae4af3109d362f1b99e4c13d363b54d39ea341b0a7f24a80cae8ccfd6e"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query getUploadUrls($contentType: String!) { sdkUploadUrls(contentType: $contentType) { writeUrl readUrl } }
     */
    val OPERATION_DOCUMENT: String
      get() = "query getUploadUrls(\$contentType: String!) { sdkUploadUrls(contentType: \$contentType) { writeUrl readUrl } }"

    const val OPERATION_NAME: String = "getUploadUrls"
  }
}
