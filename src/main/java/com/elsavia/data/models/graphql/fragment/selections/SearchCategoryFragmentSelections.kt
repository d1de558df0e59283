/*
 * Describes a search-category fragment: scalar fields for id, image, label, path slug and
 * redirection, plus a subCategories list. Each subcategory is read through its own private list,
 * made of __typename and a spread of SubCategoryFragmentSelections.__root gated on SearchCategory.
 * The nested level therefore uses a different field set from this root.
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
public object SearchCategoryFragmentSelections {
  /**
   * Declared above __root because object properties initialize top to bottom, so this list must be
   * set before __root reads it.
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
    .selections(SubCategoryFragmentSelections.__root)
    .build()
  )

  /**
   * imageUrl and redirectionUrl are the only nullable fields. subCategories is [SearchCategory!]!,
   * so the list and each of its entries are required.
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
        name = "redirectionUrl",
        type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
        name = "subCategories",
        type = CompiledNotNullType(CompiledListType(CompiledNotNullType(SearchCategory.type)))
    )
    .selections(subCategories)
    .build()
  )
}
