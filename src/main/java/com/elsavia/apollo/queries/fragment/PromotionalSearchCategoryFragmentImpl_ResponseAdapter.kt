/*
 * Converts a PromotionalSearchCategoryFragment to and from JSON one field at a time. fromJson
 * matches each name against RESPONSE_NAMES, passes its value to the adapter for that field's type,
 * and builds the data class when the loop ends. toJson writes the five fields back in the same
 * order. Neither method opens or closes the JSON object, so the caller must have the reader inside
 * the object or the writer's object already started.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGUri
import elsavia.network.adapters.BLGUriAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.elsavia.apollo.queries.type.PromotionalSearchCategoryFormat
import com.elsavia.apollo.queries.type.adapter.PromotionalSearchCategoryFormat_ResponseAdapter

object PromotionalSearchCategoryFragmentImpl_ResponseAdapter {
  object PromotionalSearchCategoryFragment : Adapter<com.elsavia.apollo.queries.fragment.PromotionalSearchCategoryFragment> {
    /**
     * selectName returns the position of a name in this list, so this order must match branches 0
     * to 4 in fromJson, or values reach the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessibilityLabel", "format", "imageURL", "name",
        "redirectUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PromotionalSearchCategoryFragment {
      // Every field starts as null, so a required field that is still null after the loop can be
      // reported as missing.
      var _accessibilityLabel: String? = null
      var _format: PromotionalSearchCategoryFormat? = null
      var _imageURL: BLGUri? = null
      var _name: String? = null
      var _redirectUrl: BLGUri? = null
      while (true) {
        // Any index outside 0 to 4, such as -1, ends the loop. For example, the name "imageURL"
        // returns 2 and is read as a nullable BLGUri.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessibilityLabel = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _format = PromotionalSearchCategoryFormat_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _imageURL = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _redirectUrl = BLGUriAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If format, name or redirectUrl never appeared, missingField fails with that field's name
      // instead of building the object.
      return com.elsavia.apollo.queries.fragment.PromotionalSearchCategoryFragment(
        accessibilityLabel = _accessibilityLabel,
        format = _format ?: missingField(reader, "format"),
        imageURL = _imageURL,
        name = _name ?: missingField(reader, "name"),
        redirectUrl = _redirectUrl ?: missingField(reader, "redirectUrl")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PromotionalSearchCategoryFragment,
    ) {
      // A null optional value is written as a JSON null through its nullable adapter rather than
      // left out.
      writer.name("accessibilityLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityLabel)
      writer.name("format")
      PromotionalSearchCategoryFormat_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.format)
      writer.name("imageURL")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("redirectUrl")
      BLGUriAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
    }
  }
}
