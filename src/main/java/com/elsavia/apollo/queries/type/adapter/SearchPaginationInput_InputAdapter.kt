/*
 * Writes a SearchPaginationInput, whose two fields page and productsPerPage are both optional, as
 * the fields of a GraphQL input object; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SearchPaginationInput

object SearchPaginationInput_InputAdapter : Adapter<SearchPaginationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPaginationInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchPaginationInput,
  ) {
    // An Absent field is left out of the JSON entirely, while Present(null) writes an explicit
    // null. For example, page Absent with productsPerPage Present(20) gives only productsPerPage:
    // 20.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.productsPerPage is Optional.Present) {
      writer.name("productsPerPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.productsPerPage)
    }
  }
}
