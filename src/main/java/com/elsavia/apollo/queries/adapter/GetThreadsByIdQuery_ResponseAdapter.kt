/*
 * Converts the JSON response of GetThreadsByIdQuery into GetThreadsByIdQuery.Data and back. Data
 * parses the getThreadsById list, reading each element with GetThreadsById inside a buffered
 * obj(true) wrapper. Each element is read twice: once for __typename, then again from its start by
 * the MarketplaceThreadFragment adapter after a rewind. The parsed typename and fragment are
 * stored side by side in one GetThreadsById.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetThreadsByIdQuery
import com.elsavia.apollo.queries.fragment.MarketplaceThreadFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "INVISIBLE_REFERENCE",
    "INVISIBLE_MEMBER", "RemoveEmptyParenthesesFromLambdaCall")
object GetThreadsByIdQuery_ResponseAdapter {
  /**
   * @see com.elsavia.apollo.queries.GetThreadsByIdQuery.Data
   */
  public object Data : Adapter<GetThreadsByIdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getThreadsById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetThreadsByIdQuery.Data {
      // A null here after the loop means the key never appeared; missingField then throws. For
      // example, {"getThreadsById": []} gives an empty list and never calls the element adapter.
      var getThreadsById: List<GetThreadsByIdQuery.GetThreadsById>? = null

      while (true) {
        // Only index 0 is handled; any other value from selectName leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            getThreadsById =
                GetThreadsById.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetThreadsByIdQuery.Data(
          getThreadsById = getThreadsById ?: missingField(reader, "getThreadsById")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetThreadsByIdQuery.Data
    ) {
      writer.name("getThreadsById")
      // The list written here must use the same adapter chain as fromJson so that written data can
      // be read back.
      GetThreadsById.obj(true).list().toJson(writer, customScalarAdapters, value.getThreadsById)
    }
  }

  /**
   * @see com.elsavia.apollo.queries.GetThreadsByIdQuery.GetThreadsById
   */
  public object GetThreadsById : Adapter<GetThreadsByIdQuery.GetThreadsById> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetThreadsByIdQuery.GetThreadsById {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The rewind depends on the obj(true) buffering applied by Data; without it the reader could
      // not go back to the start of this element.
      reader.rewind()
      val marketplaceThreadFragment =
          MarketplaceThreadFragmentImpl_ResponseAdapter.MarketplaceThreadFragment.fromJson(reader,
          customScalarAdapters)
      // missingField is reached only after the fragment adapter has read the whole object.
      return GetThreadsByIdQuery.GetThreadsById(
          __typename = __typename ?: missingField(reader, "__typename"),
          marketplaceThreadFragment = marketplaceThreadFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetThreadsByIdQuery.GetThreadsById
    ) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // Writes the fragment's fields into the object already opened by the obj wrapper, following
      // __typename.
      MarketplaceThreadFragmentImpl_ResponseAdapter.MarketplaceThreadFragment.toJson(writer,
          customScalarAdapters, value.marketplaceThreadFragment)
    }
  }
}
