/*
 * Lists the fields a local-event fragment selects. They are text details, a start date and an end
 * date typed LocalDate, a time string, a list of news lines and an active flag. Two nested
 * objects, image and cta, are each resolved through a sibling fragment's selections after a
 * __typename check. The two private lists must stay above __root, which reads them while the
 * object initializes.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.SiteCommon
import com.elsavia.data.models.graphql.type.SiteImage

object SiteLocalEventFragmentSelections {
  /**
   * Spreads SiteImageFragmentSelections only when the image object's __typename is "SiteImage".
   */
  private val imageSelections: List<CompiledSelection> = listOf(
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
   * Same pattern for cta, against SiteCommon.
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
   * Most fields are nullable. descriptionActualites is the exception: notNull().list().notNull()
   * types it as [String!]!, so it is always present as a list, possibly empty, with no null
   * entries.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "details",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "siteName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = SiteImage.type
    ).selections(imageSelections)
  .build(),
    CompiledField.Builder(
      name = "date",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "dateFin",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "heure",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "descriptionActualites",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "cta",
      type = SiteCommon.type
    ).selections(ctaSelections)
  .build(),
    CompiledField.Builder(
      name = "active",
      type = GraphQLBoolean.type
    ).build(),
  )
}
