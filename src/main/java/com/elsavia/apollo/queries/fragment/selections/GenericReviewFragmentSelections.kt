/*
 * Describes a review: scalar review fields, an optional product, a photo list with sized URLs,
 * client responses and a feedback object taken from ReviewFeedbackFragmentSelections. Nested
 * objects get their own private lists; __sizes sits above __photos and every nested list above
 * __root because object properties initialize in declaration order and a later one would still be
 * null when read. Only reviewId and submissionDate are non-null at the top level.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ClientResponse
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.ProductReview
import com.elsavia.apollo.queries.type.ReviewFeedback
import com.elsavia.apollo.queries.type.ReviewPhoto
import com.elsavia.apollo.queries.type.ReviewPhotoDetail
import com.elsavia.apollo.queries.type.ReviewPhotoSizeType

object GenericReviewFragmentSelections {
  /**
   * Every response field is nullable, so a response may carry a date with no text or a name with
   * no department.
   */
  private val __clientResponses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "response", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "department", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "date", type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "name", type = GraphQLString.type
    ).build()
  )

  /**
   * The productId field is the one required field here; isAssociatedProduct is a nullable Boolean,
   * so null is distinct from false.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productName", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isAssociatedProduct", type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Each size pairs a required sizeType with a required url, though entries of the enclosing sizes
   * list may themselves be null.
   */
  private val __sizes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sizeType", type = ReviewPhotoSizeType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url", type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Photos carry only their sizes list, which is nullable at both the list and the item level.
   */
  private val __photos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sizes", type = ReviewPhotoDetail.type.list()
    ).selections(__sizes).build()
  )

  /**
   * The __typename field lets the runtime match feedback against the ReviewFeedback condition
   * before applying the fields of ReviewFeedbackFragmentSelections.
   */
  private val __feedback: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ReviewFeedback", possibleTypes = listOf("ReviewFeedback")
    ).selections(com.elsavia.apollo.queries.fragment.selections.ReviewFeedbackFragmentSelections.__root).build()
  )

  /**
   * The ratingRange field sits beside rating as a separate nullable Int, and photos uses
   * notNull().list(), so the list may be null but, when present, holds no null photo;
   * clientResponses allows null at both levels.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customerName", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isVerified", type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "rating", type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "ratingRange", type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "reviewTitle", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "reviewText", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "reviewId", type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "submissionDate", type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "experienceDate", type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "clientResponses", type = ClientResponse.type.list()
    ).selections(__clientResponses).build(),
    CompiledField.Builder(
      name = "product", type = ProductReview.type
    ).selections(__product).build(),
    CompiledField.Builder(
      name = "photos", type = ReviewPhoto.type.notNull().list()
    ).selections(__photos).build(),
    CompiledField.Builder(
      name = "feedback", type = ReviewFeedback.type
    ).selections(__feedback).build()
  )
}
