/*
 * Describes a search-universe fragment: a required id, label and slug, a nullable imageUrl, and a
 * required subCategories list. Each entry is read through a private list that spreads
 * SearchCategoryFragmentSelections.__root. Every subcategory therefore carries the full category
 * field set, including that fragment's own subCategories level, giving two levels of nesting below
 * this root.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SearchCategory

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
public object SearchUniverseFragmentSelections {
  /**
   * SearchCategory is the only possible type, so the spread applies whenever __typename equals
   * SearchCategory.
   */
  private val subCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "SearchCategory",
        possibleTypes = listOf(
          "SearchCategory"
        )
    )
    .selections(SearchCategoryFragmentSelections.__root)
    .build()
  )

  /**
   * Has the same fields as the category fragment's root except redirectionUrl, and subCategories
   * is again [SearchCategory!]!.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
        name = "imageUrl",
        type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
        name = "label",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
        name = "siteUrlPathSlug",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
        name = "subCategories",
        type = CompiledNotNullType(CompiledListType(CompiledNotNullType(SearchCategory.type)))
    )
    .selections(subCategories)
    .build()
  )
}
