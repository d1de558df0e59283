/*
 * Converts reviews overview data between JSON and the ReviewsOverviewFragment model, with one
 * adapter object per model class. The top adapter reads the reviews and highlightedPhotos arrays
 * and hands each element to the Review or HighlightedPhoto adapter. HighlightedPhoto hands each
 * size entry to Size. Every fromJson walks the current object's keys through selectName against
 * its RESPONSE_NAMES and stores each value by index, and each toJson writes the same keys in the
 * same order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.ReviewPhotoSizeType
import com.elsavia.apollo.queries.type.adapter.ReviewPhotoSizeType_ResponseAdapter

object ReviewsOverviewFragmentImpl_ResponseAdapter {
  object ReviewsOverviewFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment> {
    /**
     * Index order here matches the when branches in fromJson: 0 is reviews, 1 is
     * highlightedPhotos.
     */
    val RESPONSE_NAMES: List<String> = listOf("reviews", "highlightedPhotos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment {
      var _reviews: List<com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.Review>? = null
      var _highlightedPhotos: List<com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.HighlightedPhoto>? = null
      // Loops until selectName returns an index outside RESPONSE_NAMES; a key seen twice
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each review object so the Review adapter can rewind and read it
          // twice; photos are never rewound, so they use obj(false).
          0 -> _reviews = Review.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _highlightedPhotos = HighlightedPhoto.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so past these checks both locals are non-null and can be
      // passed to the non-null constructor parameters.
      if (_reviews == null) {
        missingField(reader, "reviews")
      }
      if (_highlightedPhotos == null) {
        missingField(reader, "highlightedPhotos")
      }
      return com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment(
        reviews = _reviews,
        highlightedPhotos = _highlightedPhotos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment,
    ) {
      // Only key names and values are written here; the surrounding obj() wrapper opens and closes
      // the JSON object.
      writer.name("reviews")
      Review.obj(true).list().toJson(writer, customScalarAdapters,
        value.reviews)

      writer.name("highlightedPhotos")
      HighlightedPhoto.obj(false).list().toJson(writer, customScalarAdapters,
        value.highlightedPhotos)
    }
  }

  /**
   * Reads a review object in two passes: first only __typename, then, after rewind, the whole
   * object through AnyReviewFragment's adapter, which is why the caller wraps this adapter with
   * obj(true).
   */
  object Review : Adapter<com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.Review> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.Review {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object so the fragment adapter sees all of its fields
      reader.rewind()
      val _anyReviewFragment = AnyReviewFragmentImpl_ResponseAdapter.AnyReviewFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has parsed, so a review without it still
      // goes through the fragment adapter before missingField fails.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.Review(
        __typename = __typename,
        anyReviewFragment = _anyReviewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.Review,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call: the fragment adapter writes its own fields into the
      // same object that already holds __typename.
      AnyReviewFragmentImpl_ResponseAdapter.AnyReviewFragment.toJson(writer, customScalarAdapters, value.anyReviewFragment)
    }
  }

  object HighlightedPhoto :
      Adapter<com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.HighlightedPhoto> {
    val RESPONSE_NAMES: List<String> = listOf("sizes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.HighlightedPhoto {
      var _sizes: List<com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.Size?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null and there is no missingField check, so a
          // null sizes value and a missing sizes key both give null, and an array whose first item
          // is null gives a list starting with null.
          0 -> _sizes = Size.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.HighlightedPhoto(
        sizes = _sizes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.HighlightedPhoto,
    ) {
      writer.name("sizes")
      Size.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.sizes)
    }
  }

  object Size : Adapter<com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.Size> {
    val RESPONSE_NAMES: List<String> = listOf("sizeType", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.Size {
      var _sizeType: ReviewPhotoSizeType? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sizeType = ReviewPhotoSizeType_ResponseAdapter.fromJson(reader,
            customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either key missing makes missingField fail the whole parse, including the enclosing photo
      // and fragment.
      if (_sizeType == null) {
        missingField(reader, "sizeType")
      }
      if (_url == null) {
        missingField(reader, "url")
      }
      return com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.Size(
        sizeType = _sizeType,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment.Size,
    ) {
      writer.name("sizeType")
      ReviewPhotoSizeType_ResponseAdapter.toJson(writer, customScalarAdapters, value.sizeType)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
