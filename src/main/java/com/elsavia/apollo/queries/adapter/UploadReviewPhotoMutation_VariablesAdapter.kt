/*
 * Writes the upload-review-photo mutation's variables as one entry, photo, whose InputBase64File
 * value is serialized by InputBase64File_InputAdapter inside an object wrapper.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UploadReviewPhotoMutation
import com.elsavia.apollo.queries.type.adapter.InputBase64File_InputAdapter

// THIS FILE IS ONLY USED FOR VARIABLES SERIALIZATION

object UploadReviewPhotoMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: UploadReviewPhotoMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes only a name and value, so the caller must have opened the enclosing variables object
    // beforehand.
    writer.name("photo")
    InputBase64File_InputAdapter.obj().toJson(writer, customScalarAdapters, value.photo)
  }
}
