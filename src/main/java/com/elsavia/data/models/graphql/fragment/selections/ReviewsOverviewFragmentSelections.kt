/*
 * Describes a reviews-overview fragment made of a required list of reviews and a required list of
 * highlighted photos. Reviews have the abstract type AnyReview, so their selection reads
 * __typename and spreads AnyReviewFragmentSelections.__root for the concrete types ClientReview
 * and TesterReview. Photos are selected field by field through nested private lists, with sizes
 * inside highlightedPhotos, and carry no type condition.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.AnyReview
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ReviewPhoto
import com.elsavia.data.models.graphql.type.ReviewPhotoDetail
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "LocalVariableName",
  "UNUSED_PARAMETER",
  "unused",
  "DEPRECATION",
  "USELESS_CAST",
  "RemoveExplicitTypeArguments",
  "ConvertArgumentToSet",
  "RemoveRedundantQualifierName"
)
public object ReviewsOverviewFragmentSelections {
  /**
   * possibleTypes names both concrete types, so the spread applies when __typename is ClientReview
   * or TesterReview.
   */
  private val reviews: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "AnyReview",
        possibleTypes = listOf(
          "ClientReview",
          "TesterReview"
        )
    )
    .selections(AnyReviewFragmentSelections.__root)
    .build()
  )

  /**
   * Selected directly with no __typename or spread: a required size type and a required url for
   * each photo detail.
   */
  private val sizes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "sizeType",
        type = CompiledNotNullType(ReviewPhotoSizeType.type)
    ).build(),
    CompiledField.Builder(
        name = "url",
        type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * sizes is a nullable list of nullable ReviewPhotoDetail entries, each read with the sizes list
   * above. That list must stay above this one because properties initialize in source order.
   */
  private val highlightedPhotos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "sizes",
        type = CompiledListType(ReviewPhotoDetail.type)
    )
    .selections(sizes)
    .build()
  )

  /**
   * Both fields are of the form [X!]!, so neither the lists nor their elements may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "reviews",
        type = CompiledNotNullType(CompiledListType(CompiledNotNullType(AnyReview.type)))
    )
    .selections(reviews)
    .build(),
    CompiledField.Builder(
        name = "highlightedPhotos",
        type = CompiledNotNullType(CompiledListType(CompiledNotNullType(ReviewPhoto.type)))
    )
    .selections(highlightedPhotos)
    .build()
  )
}
