/*
 * A GraphQL query with no variables that fetches every segment with its code, label and
 * categories, each category carrying the fields of CategoryFragment. Apollo's runtime reads
 * document(), name() and id() to build the request and calls serializeVariables to write
 * variables. It then uses adapter() to parse the response JSON into Data, while rootField()
 * describes the same selection tree through FetchSegmentsQuerySelections.root.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchSegmentsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.fragment.CategoryFragment
import com.elsavia.catalog.models.graphql.selections.FetchSegmentsQuerySelections

class FetchSegmentsQuery(
) : Query<FetchSegmentsQuery.Data> {


  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Writes nothing because the query declares no variables; a variable added to OPERATION_DOCUMENT
   * would also have to be written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Parsing of the response's data object is handed to the response adapter's Data adapter,
   * wrapped as an object adapter by obj().
   */
  override fun adapter(): Adapter<Data> = FetchSegmentsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Query.type
  ).selections(FetchSegmentsQuerySelections.root).build()

  data class Data(
    val getSegments: List<GetSegment>
  ) : Query.Data

  data class GetSegment(
    val code: String,
    val label: String,
    val categories: List<Category>
  )

  /**
   * __typename is kept next to the fragment so the category's concrete type is known; all its
   * other fields are read through categoryFragment.
   */
  data class Category(
    val __typename: String,
    val categoryFragment: CategoryFragment
  )

  companion object {
    /**
     * Returned by id(), this value lets the request refer to the operation without sending the
     * document text.
     */
    const val OPERATION_ID: String =
        "c844e4133a277955d1e1441a19745ba283a6e8ca83ed7e8172fc0026580478ac"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query fetchSegments {
     *   getSegments {
     *     code
     *     label
     *     categories {
     *       __typename
     *       ...CategoryFragment
     *     }
     *   }
     * }
     *
     * fragment CategoryFragment on Category {
     *   code
     *   label
     *   siteUrlPathSlug
     *   subCategories {
     *     code
     *     label
     *     image
     *     cinemagraph
     *     siteUrlPathSlug
     *     redirectionUrl
     *     subCategories {
     *       code
     *       label
     *       siteUrlPathSlug
     *       cinemagraph
     *       siteUrlPathSlug
     *       redirectionUrl
     *       subCategories {
     *         code
     *         label
     *         cinemagraph
     *         siteUrlPathSlug
     *         redirectionUrl
     *       }
     *     }
     *   }
     * }
     */
    const val OPERATION_DOCUMENT: String =
        "query fetchSegments { getSegments { code label categories { __typename ...CategoryFragment } } }  fragment CategoryFragment on Category { code label siteUrlPathSlug subCategories { code label image cinemagraph siteUrlPathSlug redirectionUrl subCategories { code label siteUrlPathSlug cinemagraph siteUrlPathSlug redirectionUrl subCategories { code label cinemagraph siteUrlPathSlug redirectionUrl } } } }"

    /**
     * Returned by name(); it matches the name after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "fetchSegments"
  }
}
