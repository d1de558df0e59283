/*
 * Converts the EmailDeliveryFragment GraphQL response object to and from JSON, with a nested
 * adapter for its shippingCost object. EmailDeliveryFragment.fromJson reads the two dates through
 * the custom scalar adapter registered for the LocalDateTime type, and passes shippingCost to
 * ShippingCost. ShippingCost reads __typename, rewinds the same object and gives all of it to
 * AmountFragmentImpl_ResponseAdapter. toJson follows the same path, writing names in a fixed order
 * and letting the amount fragment add its own fields inside the shippingCost object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDateTime
import com.apollographql.apollo.api.StringAdapter

object EmailDeliveryFragmentImpl_ResponseAdapter {
  object EmailDeliveryFragment : Adapter<com.elsavia.data.models.graphql.fragment.EmailDeliveryFragment> {
    /**
     * The order matters because selectName returns the position in this list, so the numbers in
     * the when branches of fromJson must follow it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "availabilityStartDate",
      "availabilityEndDate",
      "shippingCost"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.EmailDeliveryFragment {
      var _availabilityStartDate: LocalDateTime? = null
      var _availabilityEndDate: LocalDateTime? = null
      var _shippingCost: com.elsavia.data.models.graphql.fragment.EmailDeliveryFragment.ShippingCost? = null
      // Loops until selectName finds no more listed names in the object, and the reader skips
      // names that are not listed; if a field appears twice, the later value overwrites the
      // earlier one.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Only the start date is read without nullable(), and it is the one field that is
          // checked with missingField below.
          0 -> _availabilityStartDate = customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).fromJson(reader, customScalarAdapters)
          1 -> _availabilityEndDate = customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the shippingCost object so ShippingCost.fromJson can rewind over it,
          // and nullable() turns a JSON null into a null shippingCost.
          2 -> _shippingCost = ShippingCost.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no start date was seen, missingField throws, so the fragment is never built; the end
      // date and shipping cost stay null when they are absent.
      return com.elsavia.data.models.graphql.fragment.EmailDeliveryFragment(
        availabilityStartDate = _availabilityStartDate ?: missingField(reader, "availabilityStartDate"),
        availabilityEndDate = _availabilityEndDate,
        shippingCost = _shippingCost
      )
    }

    /**
     * Writes name/value pairs without opening an object, so the caller must already have begun
     * one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.EmailDeliveryFragment) {
      writer.name("availabilityStartDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).toJson(writer, customScalarAdapters, value.availabilityStartDate)
      writer.name("availabilityEndDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().toJson(writer, customScalarAdapters, value.availabilityEndDate)
      writer.name("shippingCost")
      ShippingCost.obj(true).nullable().toJson(writer, customScalarAdapters, value.shippingCost)
    }
  }

  object ShippingCost : Adapter<com.elsavia.data.models.graphql.fragment.EmailDeliveryFragment.ShippingCost> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.EmailDeliveryFragment.ShippingCost {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of this object so the amount fragment can read its fields from the
      // same data; this needs the replayable reader made by obj(true) in the parent.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      // If __typename was never seen, missingField throws.
      return com.elsavia.data.models.graphql.fragment.EmailDeliveryFragment.ShippingCost(
        __typename = _typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.EmailDeliveryFragment.ShippingCost) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The amount fields get no name of their own: they are written into the same object, right
      // after __typename.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}
