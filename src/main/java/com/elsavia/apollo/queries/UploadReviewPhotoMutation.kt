/*
 * Builds a GraphQL mutation that uploads one review photo, given as InputBase64File, and reads
 * back the photo's URL. serializeVariables writes photo through the variables adapter, and
 * adapter() parses the response's data object into Data. rootField gives the selection tree under
 * the schema's Mutation type, so Data holds an UploadReviewPhoto with a single photoUrl. The only
 * state is the photo input held by each instance.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UploadReviewPhotoMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UploadReviewPhotoMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.UploadReviewPhotoMutationSelections
import com.elsavia.apollo.queries.type.InputBase64File

/**
 * As a data class, equality and hashCode depend on photo, so two mutations with equal inputs
 * compare equal.
 */
data class UploadReviewPhotoMutation(
  val photo: InputBase64File
) : Mutation<UploadReviewPhotoMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this so the adapter can read photo; withDefaultValues is forwarded unchanged.
    UploadReviewPhotoMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UploadReviewPhotoMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
            name = "data",
            type = com.elsavia.apollo.queries.type.Mutation.type
        )
        .selections(selections = UploadReviewPhotoMutationSelections.__root)
        .build()
  }

  /**
   * Class representing result of UploadReviewPhoto
   *  */
  data class Data(
    val uploadReviewPhoto: UploadReviewPhoto
  ) : Mutation.Data

  /**
   * photoUrl is a non-nullable String, matching the single field selected under uploadReviewPhoto
   * in the document.
   */
  data class UploadReviewPhoto(
    val photoUrl: String
  )

  companion object {
    const val OPERATION_ID: String =
        "26175867e741fc12b3b1dd76db033a4341a8bfed4aca9ef7dda99ff2f25248e9"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * mutation UploadReviewPhoto($photo: InputBase64File!) {
     *   uploadReviewPhoto(photo: $photo) {
     *     photoUrl
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UploadReviewPhoto(${'$'}photo: InputBase64File!) { uploadReviewPhoto(photo: ${'$'}photo) { photoUrl } }"

    const val OPERATION_NAME: String = "UploadReviewPhoto"
  }

}
