/*
 * Compiled selection tree for the getCategoryBySlug query: a pathSlug variable selects a non-null
 * Category, whose fields come from the Category fragment selections.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.CategoryFragmentSelections
import com.elsavia.catalog.models.graphql.type.Category
import com.elsavia.catalog.models.graphql.type.GraphQLString

internal object FetchCategoryBySlugQuerySelections {
  /**
   * The fragment's possibleTypes lists only Category, so once __typename reads Category, the
   * fragment selections are applied to that same object.
   */
  private val getCategoryBySlug: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "Category",
        possibleTypes = listOf("Category")
    )
    .selections(CategoryFragmentSelections.root)
    .build())

  /**
   * pathSlug serves as both the schema argument name and the operation variable name.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "getCategoryBySlug",
        type = Category.type.notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "pathSlug",
            value = CompiledVariable("pathSlug")
        )))
    .selections(getCategoryBySlug)
    .build())
}
