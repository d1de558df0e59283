/*
 * Converts the JSON of a home countdown fragment to and from its Kotlin data classes. The outer
 * adapter reads the fragment's fields by name. It hands the nested background and logo objects to
 * the Background and Logo adapters through obj().nullable(), which opens and closes the nested
 * object and lets a JSON null pass through. Each fromJson keeps the last value seen for a field,
 * leaves absent optional fields null, and calls missingField for required ones. Each toJson writes
 * every field, nulls included, in a fixed order into an object the caller has already opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object HomeCountDownFragmentImpl_ResponseAdapter {
  object Logo : Adapter<com.elsavia.apollo.queries.fragment.HomeCountDownFragment.Logo> {
    /**
     * selectName returns an index into this list, and the when branches below are keyed to those
     * indexes, so adding or reordering a name means changing the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessibilityLabel", "imgUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.HomeCountDownFragment.Logo {
      var accessibilityLabel: String? = null
      var imgUrl: String? = null
      // Reads name/value pairs until selectName yields an index with no branch; if a name repeats,
      // the later value overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accessibilityLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are optional, so {"imgUrl":"a.png"} gives a Logo with accessibilityLabel null
      // and imgUrl "a.png", and {} gives both null.
      return com.elsavia.apollo.queries.fragment.HomeCountDownFragment.Logo(
        accessibilityLabel = accessibilityLabel,
        imgUrl = imgUrl
      )
    }

    /**
     * Writes only the fields, not the enclosing braces; when called through obj() from the
     * fragment adapter, that wrapper opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.HomeCountDownFragment.Logo) {
      writer.name("accessibilityLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityLabel)
      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
    }
  }

  object Background : Adapter<com.elsavia.apollo.queries.fragment.HomeCountDownFragment.Background> {
    val RESPONSE_NAMES: List<String> = listOf("accessibilityLabel",
        "color", "imgUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.HomeCountDownFragment.Background {
      var accessibilityLabel: String? = null
      var color: String? = null
      var imgUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accessibilityLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike its two siblings, color is read with the non-null StringAdapter, which makes it
          // the one required field of a background.
          1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A background without a color key, such as {"imgUrl":"b.png"}, reaches this point with
      // color null and goes to missingField instead of building an object.
      if (color == null) {
        missingField(reader, "color")
      }
      return com.elsavia.apollo.queries.fragment.HomeCountDownFragment.Background(
        accessibilityLabel = accessibilityLabel,
        color = color,
        imgUrl = imgUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.HomeCountDownFragment.Background) {
      writer.name("accessibilityLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityLabel)
      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
    }
  }

  object HomeCountDownFragment : Adapter<com.elsavia.apollo.queries.fragment.HomeCountDownFragment> {
    val RESPONSE_NAMES: List<String> = listOf("background", "endDate", "logo", "redirectUrl",
        "timeUnitColor", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.HomeCountDownFragment {
      var background: com.elsavia.apollo.queries.fragment.HomeCountDownFragment.Background? = null
      var endDate: BLGOffsetDateTime? = null
      var logo: com.elsavia.apollo.queries.fragment.HomeCountDownFragment.Logo? = null
      var redirectUrl: String? = null
      var timeUnitColor: String? = null
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both nested objects go through obj(), so the nested adapter sees the object's
          // contents, and through nullable(), so a JSON null is stored as null without calling
          // that adapter.
          0 -> background = Background.obj().nullable().fromJson(reader, customScalarAdapters)
          // endDate uses the custom scalar adapter without nullable(), so a JSON null is not
          // accepted for it here.
          1 -> endDate = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> timeUnitColor = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // endDate and timeUnitColor are the required fields; because they are checked after the
      // loop, only their presence matters, not where they appear in the JSON.
      if (endDate == null) {
        missingField(reader, "endDate")
      }
      if (timeUnitColor == null) {
        missingField(reader, "timeUnitColor")
      }
      return com.elsavia.apollo.queries.fragment.HomeCountDownFragment(
        background = background,
        endDate = endDate,
        logo = logo,
        redirectUrl = redirectUrl,
        timeUnitColor = timeUnitColor,
        title = title
      )
    }

    /**
     * Uses the same wrappers and field names as fromJson, so its output can be read back by
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.HomeCountDownFragment) {
      writer.name("background")
      Background.obj().nullable().toJson(writer, customScalarAdapters, value.background)
      writer.name("endDate")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
      writer.name("timeUnitColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.timeUnitColor)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
