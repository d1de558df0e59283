/*
 * Converts the JSON of a reviews overview into ReviewsOverviewFragment models and writes them
 * back, with one adapter object per nesting level. The top adapter reads the reviews and
 * highlightedPhotos arrays and hands each element to Review or HighlightedPhoto; HighlightedPhoto
 * in turn hands each entry of sizes to Size. Review elements are read through a buffered object
 * adapter because Review reads __typename, rewinds, and reads the same object again with the
 * AnyReviewFragment adapter. Every fromJson follows one pattern: it collects matched keys into
 * nullable locals until selectName reports no further match, then builds the model and fails on
 * any required key that never appeared.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType
import com.elsavia.data.models.graphql.type.adapter.ReviewPhotoSizeType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object ReviewsOverviewFragmentImpl_ResponseAdapter {
  public object ReviewsOverviewFragment : Adapter<com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment> {
    /**
     * The position in this list is the branch number in fromJson's when, so 0 stores reviews and 1
     * stores highlightedPhotos; reordering names without renumbering branches would put values in
     * the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("reviews", "highlightedPhotos")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment {
      var reviews: List<com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.Review>? = null
      var highlightedPhotos: List<com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.HighlightedPhoto>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each review object, which the rewind inside Review.fromJson needs.
          0 -> reviews = Review.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> highlightedPhotos = HighlightedPhoto.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both arrays are required. A key absent from the object leaves its local null, and
      // missingField raises an error instead of building a partial model.
      @Suppress("NAME_SHADOWING")
      return com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment(
        reviews = reviews ?: missingField(reader, "reviews"),
        highlightedPhotos = highlightedPhotos ?: missingField(reader, "highlightedPhotos")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment,
    ) {
      writer.name("reviews")
      // Uses the same obj(true).list() chain as fromJson, so the written shape matches what is
      // read.
      Review.obj(true).list().toJson(writer, customScalarAdapters, value.reviews)
      writer.name("highlightedPhotos")
      HighlightedPhoto.obj().list().toJson(writer, customScalarAdapters,
          value.highlightedPhotos)
    }
  }

  public object Review : Adapter<com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.Review> {
    /**
     * Only __typename is matched here; every other key of the review object is left for the
     * fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.Review {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the buffered object so AnyReviewFragment reads the whole review,
      // including keys the loop above passed over.
      reader.rewind()
      val anyReviewFragment =
          AnyReviewFragmentImpl_ResponseAdapter.AnyReviewFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.Review(
        __typename = __typename ?: missingField(reader, "__typename"),
        anyReviewFragment = anyReviewFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.Review,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, so each review
      // stays one flat object rather than a nested one.
      AnyReviewFragmentImpl_ResponseAdapter.AnyReviewFragment.toJson(writer, customScalarAdapters,
          value.anyReviewFragment)
    }
  }

  public object HighlightedPhoto : Adapter<com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.HighlightedPhoto> {
    public val RESPONSE_NAMES: List<String> = listOf("sizes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.HighlightedPhoto {
      var sizes: List<com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.Size?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There are two nullable layers: sizes itself may be JSON null, and so may any element
          // of the list. For that reason HighlightedPhoto has no missingField check, and an absent
          // key simply leaves sizes null.
          0 -> sizes = Size.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      @Suppress("NAME_SHADOWING")
      return com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.HighlightedPhoto(
        sizes = sizes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.HighlightedPhoto,
    ) {
      writer.name("sizes")
      Size.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.sizes)
    }
  }

  public object Size : Adapter<com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.Size> {
    /**
     * sizeType is read through the enum's response adapter and url through the plain string
     * adapter; both keys are required.
     */
    public val RESPONSE_NAMES: List<String> = listOf("sizeType", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.Size {
      var sizeType: ReviewPhotoSizeType? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sizeType = ReviewPhotoSizeType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A sizes entry with either key absent fails the whole read rather than becoming a null
      // element, even though the list allows nulls; the nullable layer only covers a literal JSON
      // null.
      @Suppress("NAME_SHADOWING")
      return com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.Size(
        sizeType = sizeType ?: missingField(reader, "sizeType"),
        url = url ?: missingField(reader, "url")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment.Size,
    ) {
      writer.name("sizeType")
      ReviewPhotoSizeType_ResponseAdapter.toJson(writer, customScalarAdapters, value.sizeType)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
