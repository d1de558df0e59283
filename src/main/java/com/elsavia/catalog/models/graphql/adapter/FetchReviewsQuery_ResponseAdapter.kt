/*
 * Converts the JSON response of the reviews query into FetchReviewsQuery models and back, with one
 * adapter per object level. Data holds an optional FindReviews page, the page holds a list of
 * Review, and each Review has optional Badges and ClientResponse. Every fromJson collects fields
 * into nullable locals in whatever order the keys arrive and builds the model once the loop ends,
 * using !! for required fields. Dates go through the adapter that CustomScalarAdapters holds for
 * the LocalDate scalar type, so reading or writing a review date depends on that adapter being
 * registered there.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchReviewsQuery
import org.threeten.bp.LocalDate

object FetchReviewsQuery_ResponseAdapter {
  object Data: Adapter<FetchReviewsQuery.Data> {
    val RESPONSE_NAMES = listOf("findReviews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchReviewsQuery.Data {
      var _findReviews: FetchReviewsQuery.FindReviews? = null

      while (true) {
        // selectName gives the index of the next key found in RESPONSE_NAMES, or -1 once no
        // further key matches, which breaks the loop. Every adapter below uses this same loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null for "findReviews" come back as null without entering
          // FindReviews; a missing key also leaves it null, so Data is built either way.
          0 -> _findReviews = FindReviews.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FetchReviewsQuery.Data(
        findReviews = _findReviews
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchReviewsQuery.Data
    ) {
      writer.name("findReviews")
      FindReviews.obj().nullable().toJson(writer, customScalarAdapters, value.findReviews)
    }
  }

  object FindReviews: Adapter<FetchReviewsQuery.FindReviews> {
    /**
     * Branch numbers in fromJson are positions in this list, so "limit" is 0 and "reviews" is 3.
     */
    val RESPONSE_NAMES = listOf("limit", "offset", "totalResults", "reviews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchReviewsQuery.FindReviews {
      var _limit: Int? = null
      var _offset: Int? = null
      var _totalResults: Int? = null
      var _reviews: List<FetchReviewsQuery.Review>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _limit = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _offset = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalResults = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is read as one Review object; an empty array gives an empty list,
          // which still passes the !! below.
          3 -> _reviews = Review.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four fields are required; a page object missing, say, "totalResults" throws a
      // NullPointerException at that !! rather than defaulting to 0.
      return FetchReviewsQuery.FindReviews(
        limit = _limit!!,
        offset = _offset!!,
        totalResults = _totalResults!!,
        reviews = _reviews!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchReviewsQuery.FindReviews
    ) {
      writer.name("limit")
      IntAdapter.toJson(writer, customScalarAdapters, value.limit)
      writer.name("offset")
      IntAdapter.toJson(writer, customScalarAdapters, value.offset)
      writer.name("totalResults")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalResults)
      writer.name("reviews")
      Review.obj().list().toJson(writer, customScalarAdapters, value.reviews)
    }
  }

  object Review: Adapter<FetchReviewsQuery.Review> {
    /**
     * The fourteen names map to branches 0 to 13 in list order, for example "rating" at 8 and
     * "submissionTime" at 11; inserting a name in the middle shifts every later branch.
     */
    val RESPONSE_NAMES = listOf("badges", "clientResponse", "experienceTime",
        "isAssociatedProduct", "photos", "productId", "productName", "productUrl", "rating",
        "ratingRange", "reviewText", "submissionTime", "title", "userNickname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchReviewsQuery.Review {
      var _badges: FetchReviewsQuery.Badges? = null
      var _clientResponse: FetchReviewsQuery.ClientResponse? = null
      var _experienceTime: LocalDate? = null
      var _isAssociatedProduct: Boolean? = null
      var _photos: List<String>? = null
      var _productId: String? = null
      var _productName: String? = null
      var _productUrl: String? = null
      var _rating: Int? = null
      var _ratingRange: Int? = null
      var _reviewText: String? = null
      var _submissionTime: LocalDate? = null
      var _title: String? = null
      var _userNickname: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Badges and ClientResponse are both wrapped in nullable(), so a JSON null skips their
          // adapters, while obj() handles the nested object around their own fromJson.
          0 -> _badges = Badges.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _clientResponse = ClientResponse.obj().nullable().fromJson(reader, customScalarAdapters)
          // The date adapter is wrapped in nullable(), so a JSON null here yields null without
          // reaching the LocalDate adapter.
          2 -> _experienceTime = customScalarAdapters.responseAdapterFor<LocalDate>(
              com.elsavia.catalog.models.graphql.type.LocalDate.type
            ).nullable().fromJson(reader, customScalarAdapters)
          3 -> _isAssociatedProduct = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both the array and its elements are non-null, and the !! below makes the key required
          // even when the list is empty.
          4 -> _photos = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> _productId = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _productName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _productUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // rating and ratingRange are read independently; nothing here relates one to the other.
          8 -> _rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _ratingRange = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _reviewText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike experienceTime, this lookup has no nullable() wrapper and the result is forced
          // with !! below, so submissionTime is a required date.
          11 -> _submissionTime = customScalarAdapters.responseAdapterFor<LocalDate>(
              com.elsavia.catalog.models.graphql.type.LocalDate.type
            ).fromJson(reader, customScalarAdapters)
          12 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _userNickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Five fields are required (isAssociatedProduct, photos, productId, submissionTime, title).
      // The rest stay null when their key is absent, so a review object holding only those five
      // keys still parses.
      return FetchReviewsQuery.Review(
        badges = _badges,
        clientResponse = _clientResponse,
        experienceTime = _experienceTime,
        isAssociatedProduct = _isAssociatedProduct!!,
        photos = _photos!!,
        productId = _productId!!,
        productName = _productName,
        productUrl = _productUrl,
        rating = _rating,
        ratingRange = _ratingRange,
        reviewText = _reviewText,
        submissionTime = _submissionTime!!,
        title = _title!!,
        userNickname = _userNickname
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchReviewsQuery.Review
    ) {
      // Nullable fields are written even when null, so the output always carries all fourteen keys
      // in RESPONSE_NAMES order.
      writer.name("badges")
      Badges.obj().nullable().toJson(writer, customScalarAdapters, value.badges)
      writer.name("clientResponse")
      ClientResponse.obj().nullable().toJson(writer, customScalarAdapters, value.clientResponse)
      writer.name("experienceTime")
      customScalarAdapters.responseAdapterFor<LocalDate>(
        com.elsavia.catalog.models.graphql.type.LocalDate.type
      ).nullable().toJson(writer, customScalarAdapters, value.experienceTime)
      writer.name("isAssociatedProduct")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAssociatedProduct)
      writer.name("photos")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.photos)
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("productName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productName)
      writer.name("productUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productUrl)
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("ratingRange")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ratingRange)
      writer.name("reviewText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reviewText)
      writer.name("submissionTime")
      // Same lookup as in fromJson but without nullable(), matching the non-null submissionTime
      // field.
      customScalarAdapters.responseAdapterFor<LocalDate>(
        com.elsavia.catalog.models.graphql.type.LocalDate.type
      ).toJson(writer, customScalarAdapters, value.submissionTime)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("userNickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userNickname)
    }
  }

  object Badges: Adapter<FetchReviewsQuery.Badges> {
    val RESPONSE_NAMES = listOf("hasPhotos", "verifiedPurchase")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchReviewsQuery.Badges {
      var _hasPhotos: Boolean? = null
      var _verifiedPurchase: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both badges are optional: an empty "badges" object yields Badges(hasPhotos = null,
          // verifiedPurchase = null).
          0 -> _hasPhotos = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _verifiedPurchase = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return FetchReviewsQuery.Badges(
        hasPhotos = _hasPhotos,
        verifiedPurchase = _verifiedPurchase
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchReviewsQuery.Badges
    ) {
      writer.name("hasPhotos")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPhotos)
      writer.name("verifiedPurchase")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedPurchase)
    }
  }

  object ClientResponse: Adapter<FetchReviewsQuery.ClientResponse> {
    /**
     * All four fields are optional, so an empty object yields a ClientResponse with every field
     * null and there is no !! that can fail.
     */
    val RESPONSE_NAMES = listOf("date", "department", "name", "response")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchReviewsQuery.ClientResponse {
      var _date: LocalDate? = null
      var _department: String? = null
      var _name: String? = null
      var _response: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same nullable LocalDate lookup as Review.experienceTime, fetched again from
          // customScalarAdapters on every call.
          0 -> _date = customScalarAdapters.responseAdapterFor<LocalDate>(
              com.elsavia.catalog.models.graphql.type.LocalDate.type
            ).nullable().fromJson(reader, customScalarAdapters)
          1 -> _department = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FetchReviewsQuery.ClientResponse(
        date = _date,
        department = _department,
        name = _name,
        response = _response
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchReviewsQuery.ClientResponse
    ) {
      // Writes the date through the same registered adapter, emitting a JSON null when the date is
      // absent.
      writer.name("date")
      customScalarAdapters.responseAdapterFor<LocalDate>(
        com.elsavia.catalog.models.graphql.type.LocalDate.type
      ).nullable().toJson(writer, customScalarAdapters, value.date)
      writer.name("department")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.department)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("response")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.response)
    }
  }
}
