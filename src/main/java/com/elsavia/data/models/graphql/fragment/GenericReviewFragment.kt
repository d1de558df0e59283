/*
 * Models one parsed review in which only reviewId and submissionDate are required and every other
 * field may be null. Nested types hold the client replies, the reviewed product, the photos and
 * the feedback, and all dates use threeten LocalDate.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType
import org.threeten.bp.LocalDate

data class GenericReviewFragment(
  val customerName: String?,

  val isVerified: Boolean?,

  val rating: Int?,

  val ratingRange: Int?,

  val reviewTitle: String?,

  val reviewText: String?,

  val reviewId: String,

  val submissionDate: LocalDate,

  val experienceDate: LocalDate?,

  val clientResponses: List<ClientResponse?>?,

  val product: Product?,

  val photos: List<Photo>?,

  val feedback: Feedback?,
) : Fragment.Data {
  data class ClientResponse(
    val response: String?,
    val department: String?,
    val date: LocalDate?,
    val name: String?,
  )

  data class Product(
    val productId: String,
    val productName: String?,
    val isAssociatedProduct: Boolean?,
  )

  /**
   * Both the sizes list and its entries can be null, but a Size that is present always has a type
   * and a URL.
   */
  data class Photo(
    val sizes: List<Size?>?,
  )

  data class Feedback(
    val __typename: String,
    val reviewFeedbackFragment: ReviewFeedbackFragment,
  )

  data class Size(
    val sizeType: ReviewPhotoSizeType,
    val url: String,
  )
}
