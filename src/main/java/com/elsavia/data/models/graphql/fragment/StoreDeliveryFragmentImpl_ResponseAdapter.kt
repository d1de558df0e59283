/*
 * Converts the store delivery fragment between its JSON response form and the Kotlin model.
 * fromJson walks the object's fields by their position in RESPONSE_NAMES and keeps each one in a
 * nullable local. It then raises a missing-field error if a required field never arrived. toJson
 * writes the same five names back in a fixed order. In both directions the date-time conversion
 * comes from the adapter that customScalarAdapters holds for LocalDateTime.type.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.LocalDateTime

object StoreDeliveryFragmentImpl_ResponseAdapter {
  object StoreDeliveryFragment : Adapter<com.elsavia.data.models.graphql.fragment.StoreDeliveryFragment> {
    /**
     * Order matters here: selectName returns the index of the matched name, and the when branches
     * below key on those indexes. Reordering this list without changing the branches would store
     * values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "availabilityStartDate",
        "storeLabel",
        "km",
        "siteId",
        "isExpress"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.StoreDeliveryFragment {
      var availabilityStartDate: org.threeten.bp.LocalDateTime? = null
      var storeLabel: String? = null
      var km: kotlin.Double? = null
      var siteId: String? = null
      var isExpress: kotlin.Boolean? = null
      // Loops until selectName gives a value outside 0..4, which the else branch turns into a
      // break. A field that appears twice in the JSON overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> availabilityStartDate = customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDateTime>(LocalDateTime.type).fromJson(reader, customScalarAdapters)
          1 -> storeLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          // km is read with the nullable adapter and is not checked below, so a JSON null or an
          // absent km both leave it null.
          2 -> km = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isExpress = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns normally, which is what lets the checked locals be passed as
      // non-null arguments to the constructor. The first absent field raises the error: an object
      // lacking both storeLabel and siteId fails on storeLabel.
      if (availabilityStartDate == null) {
        missingField(reader, "availabilityStartDate")
      }
      if (storeLabel == null) {
        missingField(reader, "storeLabel")
      }
      if (siteId == null) {
        missingField(reader, "siteId")
      }
      if (isExpress == null) {
        missingField(reader, "isExpress")
      }
      return com.elsavia.data.models.graphql.fragment.StoreDeliveryFragment(
        availabilityStartDate = availabilityStartDate,
        storeLabel = storeLabel,
        km = km,
        siteId = siteId,
        isExpress = isExpress
      )
    }

    /**
     * Writes only name/value pairs, with no object begin or end, so the caller must already have
     * opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.StoreDeliveryFragment) {
      writer.name("availabilityStartDate")
      customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDateTime>(LocalDateTime.type).toJson(writer, customScalarAdapters, value.availabilityStartDate)
      writer.name("storeLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.storeLabel)
      writer.name("km")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.km)
      writer.name("siteId")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteId)
      writer.name("isExpress")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExpress)
    }
  }
}
