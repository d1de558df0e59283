/*
 * Reads and writes the review fragment as JSON, with one adapter object per nested type.
 * GenericReviewFragment.fromJson walks the fields of one JSON object and hands nested values to
 * ClientResponse, Product, Photo (which in turn uses Size) and Feedback. Each of these is wrapped
 * in obj, nullable and list combinators that mirror the field's nullability. Required fields are
 * checked only after the read loop, through missingField. Each toJson writes its keys in
 * RESPONSE_NAMES order, and Feedback parses its object twice: once for __typename, then, after a
 * rewind, as ReviewFeedbackFragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.ReviewPhotoSizeType
import com.elsavia.apollo.queries.type.adapter.ReviewPhotoSizeType_ResponseAdapter

internal object GenericReviewFragmentImpl_ResponseAdapter {

  /**
   * Photo wraps only a list of sizes and has no required field, so an empty JSON object still
   * parses into a Photo.
   */
  object Photo : Adapter<com.elsavia.apollo.queries.fragment.GenericReviewFragment.Photo> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * match, so adding or reordering names means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("sizes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.GenericReviewFragment.Photo {
      var sizes: kotlin.collections.List<com.elsavia.apollo.queries.fragment.GenericReviewFragment.Size?>? = null

      // For each known key, selectName yields its index into RESPONSE_NAMES; any other result ends
      // the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null. Reading from the outside in, nullable()
          // accepts a JSON null for the whole list, list() reads the array, and the inner
          // nullable() lets each entry be null before obj() reads a Size object.
          0 -> sizes = Size.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no missingField check here: if "sizes" never appeared, the Photo is built with
      // sizes = null.
      return com.elsavia.apollo.queries.fragment.GenericReviewFragment.Photo(
        sizes = sizes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.GenericReviewFragment.Photo
    ) {
      // The key is always written, so a null list comes out as an explicit JSON null rather than
      // an absent key.
      writer.name("sizes")
      Size.obj().nullable().list().nullable()
         .toJson(writer, customScalarAdapters, value.sizes)
    }
  }

  object Size : Adapter<com.elsavia.apollo.queries.fragment.GenericReviewFragment.Size> {
    val RESPONSE_NAMES: List<String> = listOf("sizeType", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.GenericReviewFragment.Size {
      // Both locals start null, so after the loop a null means the key was never seen.
      var sizeType: ReviewPhotoSizeType? = null
      var url: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sizeType = ReviewPhotoSizeType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // sizeType and url are required. If either key was absent, missingField throws instead of
      // returning, so a Size is never built with a null in these fields.
      return com.elsavia.apollo.queries.fragment.GenericReviewFragment.Size(
        sizeType = sizeType ?: missingField(reader, "sizeType"),
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.GenericReviewFragment.Size
    ) {
      writer.name("sizeType")
      ReviewPhotoSizeType_ResponseAdapter.toJson(writer, customScalarAdapters, value.sizeType)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Feedback carries __typename plus the ReviewFeedbackFragment fields, both parsed from the same
   * JSON object.
   */
  object Feedback : Adapter<com.elsavia.apollo.queries.fragment.GenericReviewFragment.Feedback> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.GenericReviewFragment.Feedback {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop consumed the object's keys up to its end. rewind moves the reader back to the
      // object's start so the fragment adapter can read the same keys again. This works only
      // because GenericReviewFragment reads feedback through obj(true), which buffers the object.
      reader.rewind()
      val reviewFeedbackFragment = ReviewFeedbackFragmentImpl_ResponseAdapter.ReviewFeedbackFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.GenericReviewFragment.Feedback(
        __typename = __typename ?: missingField(reader, "__typename"),
        reviewFeedbackFragment = reviewFeedbackFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.GenericReviewFragment.Feedback
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // There is no writer.name call: the fragment's fields go into this same JSON object next to
      // __typename, matching how fromJson read both from one object.
      ReviewFeedbackFragmentImpl_ResponseAdapter.ReviewFeedbackFragment.toJson(writer, customScalarAdapters, value.reviewFeedbackFragment)
    }
  }

  object GenericReviewFragment : Adapter<com.elsavia.apollo.queries.fragment.GenericReviewFragment> {
    /**
     * There are thirteen names, so the when branches below run from 0 to 12.
     */
    val RESPONSE_NAMES: List<String> = listOf("customerName", "isVerified", "rating", "ratingRange", "reviewTitle", "reviewText", "reviewId", "submissionDate", "experienceDate", "clientResponses", "product", "photos", "feedback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.GenericReviewFragment {
      var customerName: kotlin.String? = null
      var isVerified: kotlin.Boolean? = null
      var rating: kotlin.Int? = null
      var ratingRange: kotlin.Int? = null
      var reviewTitle: kotlin.String? = null
      var reviewText: kotlin.String? = null
      var reviewId: kotlin.String? = null
      var submissionDate: BLGLocalDate? = null
      var experienceDate: BLGLocalDate? = null
      var clientResponses: kotlin.collections.List<com.elsavia.apollo.queries.fragment.GenericReviewFragment.ClientResponse?>? = null
      var product: com.elsavia.apollo.queries.fragment.GenericReviewFragment.Product? = null
      var photos: kotlin.collections.List<com.elsavia.apollo.queries.fragment.GenericReviewFragment.Photo>? = null
      var feedback: com.elsavia.apollo.queries.fragment.GenericReviewFragment.Feedback? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> ratingRange = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> reviewTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> reviewText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // reviewId and submissionDate use non-nullable adapters, unlike the optional fields
          // around them, and are checked with missingField after the loop.
          6 -> reviewId = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> submissionDate = BLGLocalDateAdapter.fromJson(reader, customScalarAdapters)
          8 -> experienceDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> clientResponses = ClientResponse.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          10 -> product = Product.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          // Unlike clientResponses, the entries have no inner nullable(), so only the list as a
          // whole may be null, not a single Photo in it.
          11 -> photos = Photo.obj().list().nullable()
              .fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole feedback object before Feedback.fromJson sees it, which is
          // what lets Feedback call reader.rewind and parse the object a second time.
          12 -> feedback = Feedback.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only reviewId and submissionDate go through missingField; every other absent key simply
      // leaves its field null.
      return com.elsavia.apollo.queries.fragment.GenericReviewFragment(
        customerName = customerName,
        isVerified = isVerified,
        rating = rating,
        ratingRange = ratingRange,
        reviewTitle = reviewTitle,
        reviewText = reviewText,
        reviewId = reviewId ?: missingField(reader, "reviewId"),
        submissionDate = submissionDate ?: missingField(reader, "submissionDate"),
        experienceDate = experienceDate,
        clientResponses = clientResponses,
        product = product,
        photos = photos,
        feedback = feedback
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.GenericReviewFragment
    ) {
      // Every key is written in RESPONSE_NAMES order, with nulls emitted as JSON null, so the
      // output always carries all thirteen keys.
      writer.name("customerName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerName)
      writer.name("isVerified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVerified)
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("ratingRange")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ratingRange)
      writer.name("reviewTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reviewTitle)
      writer.name("reviewText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reviewText)
      writer.name("reviewId")
      StringAdapter.toJson(writer, customScalarAdapters, value.reviewId)
      writer.name("submissionDate")
      BLGLocalDateAdapter.toJson(writer, customScalarAdapters, value.submissionDate)
      writer.name("experienceDate")
      // experienceDate is wrapped in nullable() while submissionDate above is not, so only
      // submissionDate must hold a date.
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.experienceDate)
      writer.name("clientResponses")
      ClientResponse.obj().nullable().list().nullable()
         .toJson(writer, customScalarAdapters, value.clientResponses)
      writer.name("product")
      Product.obj().nullable()
         .toJson(writer, customScalarAdapters, value.product)
      writer.name("photos")
      Photo.obj().list().nullable()
         .toJson(writer, customScalarAdapters, value.photos)
      writer.name("feedback")
      Feedback.obj(true).nullable()
         .toJson(writer, customScalarAdapters, value.feedback)
    }
  }

  object ClientResponse : Adapter<com.elsavia.apollo.queries.fragment.GenericReviewFragment.ClientResponse> {
    val RESPONSE_NAMES: List<String> = listOf("response", "department", "date", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.GenericReviewFragment.ClientResponse {
      var response: kotlin.String? = null
      var department: kotlin.String? = null
      var date: BLGLocalDate? = null
      var name: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> department = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // date is read through BLGLocalDateAdapter.nullable(), so a JSON null date is accepted
          // here, unlike the review's submissionDate.
          2 -> date = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four fields are optional, so a client response with none of its keys still yields an
      // object with every field null.
      return com.elsavia.apollo.queries.fragment.GenericReviewFragment.ClientResponse(
        response = response,
        department = department,
        date = date,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.GenericReviewFragment.ClientResponse
    ) {
      writer.name("response")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.response)
      writer.name("department")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.department)
      writer.name("date")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.date)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Product : Adapter<com.elsavia.apollo.queries.fragment.GenericReviewFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf("productId", "productName", "isAssociatedProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.GenericReviewFragment.Product {
      var productId: kotlin.String? = null
      var productName: kotlin.String? = null
      var isAssociatedProduct: kotlin.Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isAssociatedProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // productId is the only required key of Product. Without it, missingField throws after the
      // loop, while productName and isAssociatedProduct default to null.
      return com.elsavia.apollo.queries.fragment.GenericReviewFragment.Product(
        productId = productId ?: missingField(reader, "productId"),
        productName = productName,
        isAssociatedProduct = isAssociatedProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.GenericReviewFragment.Product
    ) {
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("productName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productName)
      writer.name("isAssociatedProduct")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAssociatedProduct)
    }
  }
}
