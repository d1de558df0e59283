/*
 * Converts a featured content widget item between JSON and its Kotlin model. The outer adapter
 * reads five named fields in any order, leaving each one null until it is seen, then builds the
 * model; only coverImageUrl must be present. The coloredButton and coloredTitle objects go through
 * their own adapters, wrapped with obj(true) so each object is buffered and can be read twice:
 * once for __typename, then again from the start by the nested fragment adapter. Writing mirrors
 * reading and emits every field name even when its value is null.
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
import com.apollographql.apollo.api.obj

object HomeFeaturedContentWidgetItemFragmentImpl_ResponseAdapter {
  object HomeFeaturedContentWidgetItemFragment : Adapter<com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson match on those
     * positions, so the list and the branches must be reordered together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "coverAccessibilityLabel",
      "coloredButton",
      "coloredTitle",
      "coverImageUrl",
      "redirectUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment {
      var _coverAccessibilityLabel: String? = null
      var _coloredButton: com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment.ColoredButton? = null
      var _coloredTitle: com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment.ColoredTitle? = null
      var _coverImageUrl: BLGUri? = null
      var _redirectUrl: BLGUri? = null
      // Loops until selectName yields a value other than 0 to 4, which ends the object; a key seen
      // twice overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _coverAccessibilityLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which ColoredButton.fromJson needs because it
          // rewinds the reader; nullable() turns a JSON null into a null button.
          1 -> _coloredButton = ColoredButton.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _coloredTitle = ColoredTitle.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Unlike redirectUrl, this adapter is not wrapped in nullable(), so the value must be a
          // non-null URI.
          3 -> _coverImageUrl = BLGUriAdapter.fromJson(reader, customScalarAdapters)
          4 -> _redirectUrl = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If coverImageUrl never appeared, missingField throws instead of returning, so no model is
      // built without a cover; the other fields stay null when absent.
      return com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment(
        coverAccessibilityLabel = _coverAccessibilityLabel,
        coloredButton = _coloredButton,
        coloredTitle = _coloredTitle,
        coverImageUrl = _coverImageUrl ?: missingField(reader, "coverImageUrl"),
        redirectUrl = _redirectUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment) {
      // Keys are written in the same order as RESPONSE_NAMES, and a null value is still written
      // under its name.
      writer.name("coverAccessibilityLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverAccessibilityLabel)
      writer.name("coloredButton")
      ColoredButton.obj(true).nullable().toJson(writer, customScalarAdapters, value.coloredButton)
      writer.name("coloredTitle")
      ColoredTitle.obj(true).nullable().toJson(writer, customScalarAdapters, value.coloredTitle)
      writer.name("coverImageUrl")
      BLGUriAdapter.toJson(writer, customScalarAdapters, value.coverImageUrl)
      writer.name("redirectUrl")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters, value.redirectUrl)
    }
  }

  object ColoredButton : Adapter<com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment.ColoredButton> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads the button in two passes over one buffered object: first the __typename, then, after a
     * rewind, the whole object again through WidgetColorButtonFragment's adapter, which picks out
     * its own fields; both results go into ColoredButton. If __typename is absent, missingField
     * throws only after the second pass has run.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment.ColoredButton {
      var _0: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()

      val widgetColorButtonFragment = WidgetColorButtonFragmentImpl_ResponseAdapter.WidgetColorButtonFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment.ColoredButton(
        __typename = _0 ?: missingField(reader, "__typename"),
        widgetColorButtonFragment = widgetColorButtonFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment.ColoredButton) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields into the same JSON object, right after __typename,
      // so the output is one merged object rather than a nested one.
      WidgetColorButtonFragmentImpl_ResponseAdapter.WidgetColorButtonFragment.toJson(writer, customScalarAdapters, value.widgetColorButtonFragment)
    }
  }

  object ColoredTitle : Adapter<com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment.ColoredTitle> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Same two-pass read as ColoredButton.fromJson, with WidgetColoredTextFragment's adapter on
     * the second pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment.ColoredTitle {
      var _0: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()

      val widgetColoredTextFragment = WidgetColoredTextFragmentImpl_ResponseAdapter.WidgetColoredTextFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment.ColoredTitle(
        __typename = _0 ?: missingField(reader, "__typename"),
        widgetColoredTextFragment = widgetColoredTextFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetItemFragment.ColoredTitle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields land in the same object as __typename, mirroring the merged read.
      WidgetColoredTextFragmentImpl_ResponseAdapter.WidgetColoredTextFragment.toJson(writer, customScalarAdapters, value.widgetColoredTextFragment)
    }
  }
}
