/*
 * Lists the fields the reviews-overview fragment reads: a non-null list of reviews, each resolved
 * through the AnyReview fragment, and a non-null list of highlighted photos. Each photo's sizes
 * hold a size type and a URL. The nested lists are private values, each built before the list that
 * links it in as a child selection.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.AnyReview
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.ReviewPhoto
import com.elsavia.apollo.queries.type.ReviewPhotoDetail
import com.elsavia.apollo.queries.type.ReviewPhotoSizeType

public object ReviewsOverviewFragmentSelections {
  /**
   * Matches reviews whose __typename is ClientReview or TesterReview; for any other typename the
   * AnyReview spread does not apply and only __typename is read.
   */
  private val __reviews: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnyReview",
      possibleTypes = listOf("ClientReview", "TesterReview")
    ).selections(
      selections = AnyReviewFragmentSelections.__root
    ).build()
  )

  private val __sizes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sizeType",
      type = ReviewPhotoSizeType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * sizes is a nullable list of nullable ReviewPhotoDetail items, so a photo may return null sizes
   * or null entries. No __typename is selected here because no fragment condition needs it.
   */
  private val __highlightedPhotos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sizes",
      type = ReviewPhotoDetail.type.list()
    ).selections(
      selections = __sizes
    ).build()
  )

  /**
   * Both lists are typed [T!]!, so neither the list nor an element may be null, though an empty
   * list is valid.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reviews",
      type = AnyReview.type.notNull().list().notNull()
    ).selections(
      selections = __reviews
    ).build(),
    CompiledField.Builder(
      name = "highlightedPhotos",
      type = ReviewPhoto.type.notNull().list().notNull()
    ).selections(
      selections = __highlightedPhotos
    ).build()
  )
}
