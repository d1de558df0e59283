/*
 * Reads and writes PromotedCategoriesWidgetItemFragment as a JSON object of five keys. fromJson
 * stores each recognised value in a nullable local and then builds the fragment, with only
 * imageUrl and title required. toJson writes all five keys back in the same order, including the
 * ones that are null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import elsavia.network.adapters.BLGUri
import elsavia.network.adapters.BLGUriAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object PromotedCategoriesWidgetItemFragmentImpl_ResponseAdapter {
  internal object PromotedCategoriesWidgetItemFragment : Adapter<com.elsavia.apollo.queries.fragment.PromotedCategoriesWidgetItemFragment> {
    /**
     * The positions here are the indexes returned by selectName, so the when branches in fromJson
     * must follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessibilityLabel", "backgroundImageUrl", "imageUrl", "redirectUrl", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PromotedCategoriesWidgetItemFragment {
      var _accessibilityLabel: String? = null
      var _backgroundImageUrl: BLGUri? = null
      var _imageUrl: BLGUri? = null
      var _redirectUrl: BLGUri? = null
      var _title: String? = null
      // Keys may come in any order, and a result outside 0 to 4 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessibilityLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps the URI adapter so that a JSON null becomes null instead of being
          // passed to BLGUriAdapter.
          1 -> _backgroundImageUrl = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _imageUrl = BLGUriAdapter.fromJson(reader, customScalarAdapters)
          3 -> _redirectUrl = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Absent optional keys stay null, so an object holding only imageUrl and title yields a
      // fragment whose label, background image and redirect are all null. A missing imageUrl or
      // title makes missingField raise an error.
      return com.elsavia.apollo.queries.fragment.PromotedCategoriesWidgetItemFragment(
        accessibilityLabel = _accessibilityLabel,
        backgroundImageUrl = _backgroundImageUrl,
        imageUrl = _imageUrl ?: missingField(reader, "imageUrl"),
        redirectUrl = _redirectUrl,
        title = _title ?: missingField(reader, "title")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PromotedCategoriesWidgetItemFragment) {
      // Null optional values are still written out as explicit JSON nulls through the nullable
      // adapters.
      writer.name("accessibilityLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityLabel)
      writer.name("backgroundImageUrl")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters, value.backgroundImageUrl)
      writer.name("imageUrl")
      BLGUriAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("redirectUrl")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters, value.redirectUrl)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
