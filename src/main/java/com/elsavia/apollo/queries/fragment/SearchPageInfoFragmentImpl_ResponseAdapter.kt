/*
 * Reads and writes the search paging fragment as a flat JSON object of five scalar fields.
 * fromJson stores each field by its index in RESPONSE_NAMES until selectName yields no known
 * index. It then checks every field in list order and fails on the first one that is absent.
 * toJson writes the same five names in that same order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SearchPageInfoFragmentImpl_ResponseAdapter {
  object SearchPageInfoFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchPageInfoFragment> {
    /**
     * fromJson maps positions 0 to 4 to fields, so inserting or reordering a name here must be
     * matched in the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "hasNextPage",
      "nbProducts",
      "nbProductsPerPage",
      "page",
      "totalNbProducts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchPageInfoFragment {
      var _hasNextPage: Boolean? = null
      var _nbProducts: Int? = null
      var _nbProductsPerPage: Int? = null
      var _page: Int? = null
      var _totalNbProducts: Int? = null
      // Fields may arrive in any order because each branch stores by index. For example, page
      // arriving first returns 3 and sets _page.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _nbProducts = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _nbProductsPerPage = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _page = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _totalNbProducts = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent field stays null and missingField throws for it. Checks run in declared order,
      // so with both page and nbProducts missing, the error names nbProducts.
      val __hasNextPage = _hasNextPage
      if (__hasNextPage == null) {
         missingField(reader, "hasNextPage")
      }
      val __nbProducts = _nbProducts
      if (__nbProducts == null) {
         missingField(reader, "nbProducts")
      }
      val __nbProductsPerPage = _nbProductsPerPage
      if (__nbProductsPerPage == null) {
         missingField(reader, "nbProductsPerPage")
      }
      val __page = _page
      if (__page == null) {
         missingField(reader, "page")
      }
      val __totalNbProducts = _totalNbProducts
      if (__totalNbProducts == null) {
         missingField(reader, "totalNbProducts")
      }
      return com.elsavia.apollo.queries.fragment.SearchPageInfoFragment(
        hasNextPage = __hasNextPage,
        nbProducts = __nbProducts,
        nbProductsPerPage = __nbProductsPerPage,
        page = __page,
        totalNbProducts = __totalNbProducts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchPageInfoFragment
    ) {
      // No beginObject or endObject is written here, so these five names land in whatever object
      // the caller has open.
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("nbProducts")
      IntAdapter.toJson(writer, customScalarAdapters, value.nbProducts)
      writer.name("nbProductsPerPage")
      IntAdapter.toJson(writer, customScalarAdapters, value.nbProductsPerPage)
      writer.name("page")
      IntAdapter.toJson(writer, customScalarAdapters, value.page)
      writer.name("totalNbProducts")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalNbProducts)
    }
  }
}
