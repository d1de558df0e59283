/*
 * Describes a GraphQL query without variables that fetches every search category. Each entry comes
 * back as either an AemSearchCategory or a SearchCategory, chosen through AnyCategoryFragment. The
 * Apollo runtime sends id(), name() and document(), and serializeVariables writes nothing. The
 * reply is decoded by adapter() into a list of GetSearchCategory. Each item pairs its __typename
 * with the fragment data. rootField() gives the matching selection tree.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.SearchCategoryQuery_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.AnyCategoryFragment
import com.elsavia.data.models.graphql.selections.SearchCategoryQuerySelections

class SearchCategoryQuery : Query<SearchCategoryQuery.Data> {
  /**
   * The class has no properties, so any two instances count as equal; hashCode returns the class
   * hash to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null || other !is SearchCategoryQuery) return false
    return other::class == this::class
  }

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val getSearchCategories: List<GetSearchCategory>,
  ) : Query.Data

  data class GetSearchCategory(
    val __typename: String,
    val anyCategoryFragment: AnyCategoryFragment,
  )

  companion object {
    const val OPERATION_ID: String = "60bea862896f3a5fd153385a0e4243ccc3be53156bb6bc53fd228a2c9c188807"

    /**
     * AnyCategoryFragment branches on the concrete type. The AEM branch pulls title, accessibility
     * text, an image through AemImageFragment, and a url. The SearchCategory branch nests three
     * levels: SearchUniverseFragment, then SearchCategoryFragment, then SubCategoryFragment. Every
     * spread fragment must be defined in this string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SearchCategory { getSearchCategories { __typename ...AnyCategoryFragment } }  fragment AemImageFragment on Image { url }  fragment AemCategoryFragment on AemSearchCategory { title descriptifAccessibility image { __typename ...AemImageFragment } url }  fragment SubCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl }  fragment SearchCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl subCategories { __typename ...SubCategoryFragment } }  fragment SearchUniverseFragment on SearchCategory { id imageUrl label siteUrlPathSlug subCategories { __typename ...SearchCategoryFragment } }  fragment AnyCategoryFragment on AnySearchCategory { __typename ... on AemSearchCategory { __typename ...AemCategoryFragment } ... on SearchCategory { __typename ...SearchUniverseFragment } }"

    const val OPERATION_NAME: String = "SearchCategory"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation doesn't have any variable
  }

  /**
   * obj() wraps the generated Data adapter so it reads the reply's top-level JSON object.
   */
  override fun adapter(): Adapter<SearchCategoryQuery.Data> =
      SearchCategoryQuery_ResponseAdapter.Data.obj()

  /**
   * The selections here must follow the same fragment nesting as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Query.type
      )
      .selections(SearchCategoryQuerySelections.__root)
      .build()
}
