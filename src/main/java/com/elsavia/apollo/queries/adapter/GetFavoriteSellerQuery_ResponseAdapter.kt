/*
 * Converts the getFavoriteSeller response between JSON and GetFavoriteSellerQuery.Data. Data reads
 * a nullable seller object and passes it to GetFavoriteSeller through obj(true), which buffers
 * that object. GetFavoriteSeller reads __typename, rewinds, and then passes the same object to the
 * EmployeeFragment adapter. toJson retraces this path and writes __typename before the fragment's
 * fields.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetFavoriteSellerQuery
import com.elsavia.apollo.queries.fragment.EmployeeFragmentImpl_ResponseAdapter

object GetFavoriteSellerQuery_ResponseAdapter {
  object Data : Adapter<GetFavoriteSellerQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "getFavoriteSeller",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteSellerQuery.Data {
      // Stays null both when the field is absent and when it is JSON null. The return accepts
      // either case without an error.
      var getFavoriteSeller: GetFavoriteSellerQuery.GetFavoriteSeller? = null
        while (true) {
          var nextName = reader.selectName(RESPONSE_NAMES)

          // Index 0 is getFavoriteSeller, and every other result breaks out of the loop.
          when (nextName) {
            // nullable() turns a JSON null into null, so only an actual object reaches
            // GetFavoriteSeller through obj(true).
            0 -> getFavoriteSeller = GetFavoriteSeller.obj(true).nullable().fromJson(
              reader = reader,
              customScalarAdapters = customScalarAdapters
            )
            else -> break
          }
        }
      return GetFavoriteSellerQuery.Data(
        getFavoriteSeller = getFavoriteSeller)
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteSellerQuery.Data) {
      writer.name("getFavoriteSeller")
      // A null seller is written as JSON null through nullable().
      GetFavoriteSeller.obj(true).nullable().toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.getFavoriteSeller
      )

    }
  }

  object GetFavoriteSeller : Adapter<GetFavoriteSellerQuery.GetFavoriteSeller> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Makes two passes over one buffered object: the loop picks out __typename, then rewind lets
     * EmployeeFragment read every field from the start.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteSellerQuery.GetFavoriteSeller {
      var __typename: String? = null
      while (true) {
        var nextName = reader.selectName(RESPONSE_NAMES)

        if (nextName != 0) {
          break
        }

        __typename = StringAdapter.fromJson(
          reader = reader,
          customScalarAdapters = customScalarAdapters
        )

      }
      // The fragment adapter reads the same object again
      reader.rewind()
      val employeeFragment = EmployeeFragmentImpl_ResponseAdapter.EmployeeFragment.fromJson(reader, customScalarAdapters)
      // missingField is checked only after the fragment has parsed, so the fragment adapter runs
      // even when __typename is absent.
      return GetFavoriteSellerQuery.GetFavoriteSeller(
        __typename = __typename ?: missingField(reader, "__typename"),

        employeeFragment = employeeFragment)
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteSellerQuery.GetFavoriteSeller) {
      writer.name("__typename")
      StringAdapter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.__typename
      )

      // Written after __typename with the same writer, in the order that fromJson reads.
      EmployeeFragmentImpl_ResponseAdapter.EmployeeFragment.toJson(writer, customScalarAdapters, value.employeeFragment)
    }
  }
}
