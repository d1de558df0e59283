/*
 * Describes, as Apollo compiled selections, the fields a linked-corner fragment reads from its
 * parent object. These are nullable scalars plus seven object fields, and each object field hands
 * off to another fragment's selection list. The private lists are built first and __root nests
 * them, so their place above __root matters: object properties initialize top to bottom. Following
 * __root leads down into the SiteImage, SiteCommon and SiteCornerImage selections held by sibling
 * objects. Apollo's normalized cache uses lists like these to know which fields to write and read
 * for an object.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SiteCommon
import com.elsavia.data.models.graphql.type.SiteCornerImage
import com.elsavia.data.models.graphql.type.SiteImage

object SiteLinkedCornerFragmentSelections {
  /**
   * Selection for image1. __typename is non-null and is selected beside the SiteImage fragment so
   * the runtime can match the object's concrete type against possibleTypes. The fields from
   * SiteImageFragmentSelections apply only when it equals "SiteImage".
   */
  private val image1Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteImage",
      possibleTypes = listOf(
        "SiteImage",
      )
    ).selections(SiteImageFragmentSelections.__root)
  .build(),
  )

  /**
   * Backs cta1 only, not cta4. It has the same two-part shape as image1Selections but spreads
   * SiteCommonFragmentSelections under a SiteCommon type condition.
   */
  private val ctaSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteCommon",
      possibleTypes = listOf(
        "SiteCommon",
      )
    ).selections(SiteCommonFragmentSelections.__root)
  .build(),
  )

  /**
   * image2Selections and image3Selections repeat image1Selections entry for entry. Each field gets
   * its own list instance, so editing one leaves the others as they are.
   */
  private val image2Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteImage",
      possibleTypes = listOf(
        "SiteImage",
      )
    ).selections(SiteImageFragmentSelections.__root)
  .build(),
  )

  private val image3Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteImage",
      possibleTypes = listOf(
        "SiteImage",
      )
    ).selections(SiteImageFragmentSelections.__root)
  .build(),
  )

  /**
   * The only list that spreads SiteCornerImageFragmentSelections. possibleTypes names
   * SiteCornerImage alone, so the spread applies only when cornerImage's __typename is exactly
   * that.
   */
  private val cornerImageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteCornerImage",
      possibleTypes = listOf(
        "SiteCornerImage",
      )
    ).selections(SiteCornerImageFragmentSelections.__root)
  .build(),
  )

  /**
   * Backs cta4 alone; cta1 uses ctaSelections, which holds identical entries.
   */
  private val cta4Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteCommon",
      possibleTypes = listOf(
        "SiteCommon",
      )
    ).selections(SiteCommonFragmentSelections.__root)
  .build(),
  )

  /**
   * Backs the logo field, again a SiteImage spread.
   */
  private val logoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteImage",
      possibleTypes = listOf(
        "SiteImage",
      )
    ).selections(SiteImageFragmentSelections.__root)
  .build(),
  )

  /**
   * No field here calls notNull(), so every one may come back null. For example, a response with
   * only title and subtitle1 filled and everything else null still fits this shape.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "siteName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "active",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "subtitle1",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image1",
      type = SiteImage.type
    ).selections(image1Selections)
  .build(),
    CompiledField.Builder(
      name = "cta1",
      type = SiteCommon.type
    ).selections(ctaSelections)
  .build(),
    CompiledField.Builder(
      name = "description1",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subtitle2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image2",
      type = SiteImage.type
    ).selections(image2Selections)
  .build(),
    CompiledField.Builder(
      name = "description2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subtitle3",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image3",
      type = SiteImage.type
    ).selections(image3Selections)
  .build(),
    CompiledField.Builder(
      name = "description3",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subtitle4",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cornerImage",
      type = SiteCornerImage.type
    ).selections(cornerImageSelections)
  .build(),
    CompiledField.Builder(
      name = "description4",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cta4",
      type = SiteCommon.type
    ).selections(cta4Selections)
  .build(),
    CompiledField.Builder(
      name = "logo",
      type = SiteImage.type
    ).selections(logoSelections)
  .build(),
  )
}
