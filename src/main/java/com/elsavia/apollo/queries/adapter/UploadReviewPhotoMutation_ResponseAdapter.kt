/*
 * Maps the upload-review-photo mutation's JSON response to UploadReviewPhotoMutation.Data and
 * back. Data reads the uploadReviewPhoto object with UploadReviewPhoto, which reads its one string
 * field, photoUrl. No fragment is involved, so the nested object uses an unbuffered obj() wrapper
 * and is read in a single forward pass.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UploadReviewPhotoMutation

object UploadReviewPhotoMutation_ResponseAdapter {
  object Data: Adapter<UploadReviewPhotoMutation.Data> {
    /**
     * selectName returns an index into this list, so 0 means uploadReviewPhoto.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "uploadReviewPhoto"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadReviewPhotoMutation.Data {
      var _uploadReviewPhoto: UploadReviewPhotoMutation.UploadReviewPhoto? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered here because UploadReviewPhoto.fromJson never rewinds.
          0 -> _uploadReviewPhoto = UploadReviewPhoto.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without uploadReviewPhoto stops in missingField, which does not return.
      if (_uploadReviewPhoto == null) {
        missingField(reader, "uploadReviewPhoto")
      }
      return UploadReviewPhotoMutation.Data(_uploadReviewPhoto)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: UploadReviewPhotoMutation.Data) {
      writer.name("uploadReviewPhoto")
      UploadReviewPhoto.obj().toJson(writer, customScalarAdapters, value.uploadReviewPhoto)
    }
  }

  object UploadReviewPhoto: Adapter<UploadReviewPhotoMutation.UploadReviewPhoto> {
    val RESPONSE_NAMES: List<String> = listOf(
      "photoUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadReviewPhotoMutation.UploadReviewPhoto {
      var _photoUrl: String? = null
      // For {"photoUrl":"a.jpg"} the first selectName gives 0 and stores "a.jpg"; the next call
      // gives a different result and the loop ends.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _photoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // photoUrl is required, so a response where it was never matched fails here instead of
      // yielding a null URL.
      if (_photoUrl == null) {
        missingField(reader, "photoUrl")
      }
      return UploadReviewPhotoMutation.UploadReviewPhoto(_photoUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: UploadReviewPhotoMutation.UploadReviewPhoto) {
      // Only the name and value are written; opening and closing the object is left to the obj()
      // wrapper used in Data.toJson.
      writer.name("photoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.photoUrl)
    }
  }
}
