/*
 * Lists, as Apollo compiled selections, the fields a pop-in installation-service response carries
 * and their GraphQL types, so the library can read or write data with the same shape as the query.
 * Each object-valued field gets a private sub-list that asks for __typename and spreads another
 * fragment's root selections. __root then assembles the scalar fields and these sub-lists into one
 * list.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.InstallationServiceKind
import com.elsavia.data.models.graphql.type.PopInInstallationServiceChoice
import com.elsavia.data.models.graphql.type.PopInInstallationServiceClause
import com.elsavia.data.models.graphql.type.PopInServiceInstallationImage
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsKey

object PopInServiceInstallationFragmentSelections {
  /**
   * The sub-lists sit above __root because Kotlin initializes object properties top to bottom;
   * moved below it, they would still be null when __root is built. Here __typename lets the spread
   * apply only when the object's type matches the single name in possibleTypes.
   */
  private val choices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PopInInstallationServiceChoice",
      possibleTypes = listOf("PopInInstallationServiceChoice")
    ).selections(
      selections = PopInInstallationServiceChoiceFragmentSelections.__root
    ).build()
  )

  private val clauses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PopInInstallationServiceClause",
      possibleTypes = listOf("PopInInstallationServiceClause")
    ).selections(
      selections = PopInInstallationServiceClauseFragmentSelections.__root
    ).build()
  )

  /**
   * Unlike choices and clauses, image is a single non-null object rather than a list, but its
   * selections follow the same __typename-plus-spread pattern.
   */
  private val image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PopInServiceInstallationImage",
      possibleTypes = listOf("PopInServiceInstallationImage")
    ).selections(
      selections = PopInServiceInstallationImageFragmentSelections.__root
    ).build()
  )

  /**
   * For choices and clauses, notNull().list().notNull() reads inside out as [Type!]!: the list and
   * each of its items are non-null, though the list may be empty. Fields built without notNull(),
   * such as subtitle, relatedProductsKey and relatedProductsTitle, may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "choices",
      type = PopInInstallationServiceChoice.type.notNull().list().notNull()
    ).selections(choices).build(),
    CompiledField.Builder(
      name = "clauses",
      type = PopInInstallationServiceClause.type.notNull().list().notNull()
    ).selections(clauses).build(),
    CompiledField.Builder(
      name = "generalTermsAndConditions",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = PopInServiceInstallationImage.type.notNull()
    ).selections(image).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "relatedProductsKey",
      type = ServiceRelatedProductsKey.type
    ).build(),
    CompiledField.Builder(
      name = "relatedProductsTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "installationKind",
      type = InstallationServiceKind.type.notNull()
    ).build()
  )
}
