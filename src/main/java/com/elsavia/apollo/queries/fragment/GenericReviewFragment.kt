/*
 * Holds one review as a GraphQL fragment result, with nested classes for client responses, the
 * reviewed product, photos with their sizes, and feedback.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ReviewPhotoSizeType

/**
 * Only reviewId and submissionDate are non-null; any other field may be absent.
 */
data class GenericReviewFragment(
    val customerName: String?,
    val isVerified: Boolean?,
    val rating: Int?,
    val ratingRange: Int?,
    val reviewTitle: String?,
    val reviewText: String?,
    val reviewId: String,
    val submissionDate: BLGLocalDate,
    val experienceDate: BLGLocalDate?,
    val clientResponses: List<ClientResponse?>?,
    val product: Product?,
    val photos: List<Photo>?,
    val feedback: Feedback?
) : Fragment.Data {

  data class ClientResponse(
      val response: String?,
      val department: String?,
      val date: BLGLocalDate?,
      val name: String?
  )

  data class Product(
      val productId: String,
      val productName: String?,
      val isAssociatedProduct: Boolean?
  )

  data class Photo(
      val sizes: List<Size?>?
  )

  /**
   * Each size needs both a type and a URL, though the list holding sizes and its entries may be
   * null.
   */
  data class Size(
      val sizeType: ReviewPhotoSizeType,
      val url: String
  )

  /**
   * Pairs the __typename value with the nested ReviewFeedbackFragment data.
   */
  data class Feedback(
      val __typename: String,
      val reviewFeedbackFragment: ReviewFeedbackFragment
  )
}
