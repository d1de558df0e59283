/*
 * Converts the countdown fragment between JSON and its Kotlin model, with one adapter object for
 * each nested type. Each fromJson reads the fields of an object that is already open by matching
 * names against RESPONSE_NAMES, then builds the model; each toJson writes the same fields back in
 * list order. The top adapter hands background and logo to the nested adapters wrapped with obj()
 * and nullable(), and endDate to whatever adapter customScalarAdapters holds for the
 * OffsetDateTime type.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.OffsetDateTime
import org.threeten.bp.ZonedDateTime

public object HomeCountDownFragmentImpl_ResponseAdapter {
  public object Background :
      Adapter<com.elsavia.data.models.graphql.fragment.HomeCountDownFragment.Background> {
    /**
     * The position of each name is the index selectName returns and the when branches match on,
     * for example "color" gives 1 and fills _color. Reordering this list without the branches
     * would put values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("accessibilityLabel", "color", "imgUrl")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HomeCountDownFragment.Background {
      var _accessibilityLabel: String? = null
      var _color: String? = null
      var _imgUrl: String? = null
      // Each pass reads one field, and any result other than a listed index ends the loop. If a
      // name appears twice, the later value overwrites the earlier one.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessibilityLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // color is the only non-nullable field here. missingField cannot return normally, since
      // _color is afterwards passed where a non-null String is required.
      if (_color == null) {
        missingField(reader, "color")
      }
      return com.elsavia.data.models.graphql.fragment.HomeCountDownFragment.Background(
        accessibilityLabel = _accessibilityLabel,
        color = _color,
        imgUrl = _imgUrl
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HomeCountDownFragment.Background
    ) {
      // Writes only the name/value pairs and leaves opening and closing the enclosing object to
      // the caller, as obj() does for this adapter in the parent. Null nullable fields are written
      // as JSON null.
      writer.name("accessibilityLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityLabel)

      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)

      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
    }
  }

  public object Logo : Adapter<com.elsavia.data.models.graphql.fragment.HomeCountDownFragment.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("accessibilityLabel", "imgUrl")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HomeCountDownFragment.Logo {
      var _accessibilityLabel: String? = null
      var _imgUrl: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessibilityLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Logo has no required fields, so no missingField check runs, and an object with none of the
      // names yields Logo(null, null).
      return com.elsavia.data.models.graphql.fragment.HomeCountDownFragment.Logo(
        accessibilityLabel = _accessibilityLabel,
        imgUrl = _imgUrl
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HomeCountDownFragment.Logo
    ) {
      writer.name("accessibilityLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityLabel)

      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
    }
  }

  public object HomeCountDownFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.HomeCountDownFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("background", "endDate", "logo", "redirectUrl",
        "timeUnitColor", "title")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HomeCountDownFragment {
      var _background: com.elsavia.data.models.graphql.fragment.HomeCountDownFragment.Background? = null
      var _endDate: ZonedDateTime? = null
      var _logo: com.elsavia.data.models.graphql.fragment.HomeCountDownFragment.Logo? = null
      var _redirectUrl: String? = null
      var _timeUnitColor: String? = null
      var _title: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the nested fromJson. nullable()
          // returns null for a JSON null instead of calling it.
          0 -> _background = Background.obj().nullable().fromJson(reader, customScalarAdapters)
          // The ZonedDateTime comes from the adapter customScalarAdapters has for the
          // OffsetDateTime type. toJson uses the same lookup, so reading and writing go through
          // one adapter.
          1 -> _endDate = customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTime.type).fromJson(reader, customScalarAdapters)
          2 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _timeUnitColor = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // endDate and timeUnitColor are the two required fields, and a missing one ends parsing
      // through missingField. background, logo, redirectUrl and title stay null when absent.
      if (_endDate == null) {
        missingField(reader, "endDate")
      }
      if (_timeUnitColor == null) {
        missingField(reader, "timeUnitColor")
      }
      return com.elsavia.data.models.graphql.fragment.HomeCountDownFragment(
        background = _background,
        endDate = _endDate,
        logo = _logo,
        redirectUrl = _redirectUrl,
        timeUnitColor = _timeUnitColor,
        title = _title
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HomeCountDownFragment
    ) {
      writer.name("background")
      // Mirrors fromJson: nullable() writes JSON null for a null background; otherwise obj() wraps
      // the Background adapter's pairs in an object.
      Background.obj().nullable().toJson(writer, customScalarAdapters, value.background)

      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTime.type).toJson(writer,
          customScalarAdapters, value.endDate)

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
