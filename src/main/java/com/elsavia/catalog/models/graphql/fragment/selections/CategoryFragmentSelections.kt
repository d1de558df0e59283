/*
 * Describes a category tree of fixed depth. root selects a category and its subCategories, and
 * each sub-level nests one further subCategories selection, down to __subCategories3, which
 * selects none, so the response stops there. Because GraphQL selections cannot recurse, each level
 * is spelled out separately, and every list of sub-categories is non-null with non-null items. The
 * private lists are declared deepest first, because each one reads the next deeper list while the
 * object initializes in declaration order.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.SubCategory

object CategoryFragmentSelections {
  /**
   * This deepest level has no subCategories field, so children below it are never requested. It
   * keeps code and label as required and cinemagraph, siteUrlPathSlug and redirectionUrl as
   * nullable.
   */
  private val __subCategories3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cinemagraph",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "siteUrlPathSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "redirectionUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The middle level selects code, label and the nullable slug, cinemagraph and redirection
   * fields. Its subCategories are resolved through __subCategories3, which must already be
   * initialized above.
   */
  private val __subCategories2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "siteUrlPathSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cinemagraph",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "siteUrlPathSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "redirectionUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subCategories",
      type = SubCategory.type.notNull().list().notNull()
    ).selections(__subCategories3).build()
  )

  /**
   * This is the first sub-level under the root category. Unlike the deeper levels it also requests
   * the nullable image field, and its children are expanded through __subCategories2.
   */
  private val __subCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cinemagraph",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "siteUrlPathSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "redirectionUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subCategories",
      type = SubCategory.type.notNull().list().notNull()
    ).selections(__subCategories2).build()
  )

  /**
   * The top level asks only for code, label and siteUrlPathSlug before descending, so for example
   * a root category with sub-categories that have their own children yields data nested at most
   * three subCategories deep.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "siteUrlPathSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subCategories",
      type = SubCategory.type.notNull().list().notNull()
    ).selections(__subCategories).build()
  )
}
