/*
 * Builds a GraphQL query that fetches a category by its path slug, along with three nested levels
 * of subcategories, through the CategoryFragment spread. serializeVariables writes the required
 * pathSlug. adapter() parses the reply into Data, whose GetCategoryBySlug carries __typename plus
 * the fragment's fields as a CategoryFragment object. rootField() supplies the selection tree
 * rooted at the Query type, for use when reading or caching the response.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchCategoryBySlugQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchCategoryBySlugQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.CategoryFragment
import com.elsavia.catalog.models.graphql.selections.FetchCategoryBySlugQuerySelections

 /**
  * pathSlug is non-null and has no default, which matches its String! declaration in the document.
  */
 data class FetchCategoryBySlugQuery(
    val pathSlug: String,
) : Query<FetchCategoryBySlugQuery.Data> {

    data class Data(
        val getCategoryBySlug: GetCategoryBySlug
    ) : Query.Data

    /**
     * The fragment's fields are not flattened into this class. They arrive as a single
     * categoryFragment value, while __typename is selected here directly.
     */
    data class GetCategoryBySlug(
        val __typename: String,
        val categoryFragment: CategoryFragment
    )

    companion object {
        /**
         * The fragment definition follows the query in the same string. Its innermost
         * subCategories block selects no further subCategories, so the nesting stops at the third
         * level below the requested category.
         */
        const val OPERATION_DOCUMENT : String = "query fetchCategoryBySlug(\$pathSlug: String!) { getCategoryBySlug(pathSlug: \$pathSlug) { __typename ...CategoryFragment } }  fragment CategoryFragment on Category { code label siteUrlPathSlug subCategories { code label image cinemagraph siteUrlPathSlug redirectionUrl subCategories { code label siteUrlPathSlug cinemagraph siteUrlPathSlug redirectionUrl subCategories { code label cinemagraph siteUrlPathSlug redirectionUrl } } } }"
        const val OPERATION_ID : String = "2e504395306d6008093682e7e6b5b8a1ee4e22b3e06b58a0632ec106697c10e6"
        const val OPERATION_NAME : String = "fetchCategoryBySlug"
    }

    override fun adapter(): Adapter<Data> {
        return FetchCategoryBySlugQuery_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.elsavia.catalog.models.graphql.type.Query.type
        )
        .selections(selections = FetchCategoryBySlugQuerySelections.root)
        .build()
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The whole query object is passed as value, so the adapter reads pathSlug from it.
        FetchCategoryBySlugQuery_VariablesAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }
}
