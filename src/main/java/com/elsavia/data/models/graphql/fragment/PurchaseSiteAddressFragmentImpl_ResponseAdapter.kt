/*
 * Converts PurchaseSiteAddressFragment and its nested Location to and from Apollo JSON. The outer
 * adapter reads three nullable strings and passes the location object to the Location adapter,
 * wrapped so that it is buffered and nullable. Location reads the same JSON object twice: first
 * for __typename, then, after rewinding, through the GeolocationFragment adapter. When writing, it
 * puts both sets of fields into one object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "RedundantCompanionReference", "SpellCheckingInspection", "LocalVariableName", "RemoveEmptyParenthesis",
    "USELESS_CAST", "REDUNDANT_PROJECTION")
object PurchaseSiteAddressFragmentImpl_ResponseAdapter {
  object PurchaseSiteAddressFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment {
      // All four fields are nullable in the model, so nothing here calls missingField and absent
      // keys stay null.
      var streetAddress: String? = null
      var postalCode: String? = null
      var addressLocality: String? = null
      var location: com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment.Location? =
          null
      loop@while (true) {
        // Indices follow RESPONSE_NAMES, for example "postalCode" gives 1, and anything outside 0
        // to 3 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addressLocality = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the location object so Location.fromJson can rewind over it, and
          // nullable() turns a JSON null into a null Location without calling that adapter.
          3 -> location = Location.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment(
        streetAddress = streetAddress,
        postalCode = postalCode,
        addressLocality = addressLocality,
        location = location
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment
    ) {
      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)
      writer.name("location")
      // The same wrapper is used for writing, so the braces around the location fields, or a JSON
      // null, come from obj and nullable rather than from Location.toJson.
      Location.obj(true).nullable().toJson(writer, customScalarAdapters, value.location)
    }

    val RESPONSE_NAMES: List<String> = listOf("streetAddress", "postalCode",
        "addressLocality", "location")
  }

  object Location :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment.Location> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment.Location {
      // On this first pass only __typename is taken from the object.
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again to fill the fragment's own fields
      reader.rewind()
      // This call depends on the rewind above and on the caller's obj(true) having buffered the
      // object.
      val geolocationFragment = GeolocationFragmentImpl_ResponseAdapter.GeolocationFragment.fromJson(reader, customScalarAdapters)
      // A location without __typename makes missingField throw.
      return com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment.Location(
          __typename = __typename ?: missingField(reader, "__typename"), geolocationFragment =
          geolocationFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment.Location
    ) {
      // No object is begun here, so __typename and the GeolocationFragment fields both go into the
      // object opened by the obj wrapper and share one JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      GeolocationFragmentImpl_ResponseAdapter.GeolocationFragment.toJson(writer, customScalarAdapters, value.geolocationFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
