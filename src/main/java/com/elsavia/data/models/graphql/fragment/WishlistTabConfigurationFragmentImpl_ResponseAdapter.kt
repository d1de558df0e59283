/*
 * Converts the wishlist tab configuration fragment between Apollo JSON streams and its Kotlin
 * class. fromJson accepts both string fields in any order and requires each of them; toJson writes
 * title, then widgetId.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WishlistTabConfigurationFragmentImpl_ResponseAdapter {
  object WishlistTabConfigurationFragment : Adapter<com.elsavia.data.models.graphql.fragment.WishlistTabConfigurationFragment> {
    /**
     * selectName returns a position in this list, so index 0 must stay title and index 1 must stay
     * widgetId to match the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "widgetId",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.WishlistTabConfigurationFragment {
      var title: String? = null
      var widgetId: String? = null
      // Runs until selectName returns neither 0 nor 1; if a key appears twice, the last value
      // wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> widgetId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so once past these checks both locals are smart-cast to non-null
      // String.
      if (title == null) {
        missingField(reader, "title")
      }
      if (widgetId == null) {
        missingField(reader, "widgetId")
      }
      return com.elsavia.data.models.graphql.fragment.WishlistTabConfigurationFragment(
        title = title,
        widgetId = widgetId
      )
    }

    /**
     * Writes only name/value pairs, with no beginObject or endObject, so the caller must already
     * have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.WishlistTabConfigurationFragment) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("widgetId")
      StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)
    }

  }
}
