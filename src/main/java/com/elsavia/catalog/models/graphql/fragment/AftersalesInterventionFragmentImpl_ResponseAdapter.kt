/*
 * Converts JSON into AftersalesInterventionFragment and back. The outer adapter reads eight fields
 * by index into nullable locals, then builds the data class and fails on any required field that
 * never arrived. Each element of the status array goes to the Status adapter. That adapter first
 * finds __typename, then rewinds the same object and lets the AftersalesStatusInterventionFragment
 * adapter read its fields. Writing follows the same path in reverse, field by field in a fixed
 * order.
 */
@file:Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UnusedImport", "ConvertToStringTemplate", "RedundantExplicitType")

package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.threeten.bp.LocalDate
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object AftersalesInterventionFragmentImpl_ResponseAdapter {
  /**
   * @see  [com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment]
   */
  object AftersalesInterventionFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment> {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches below use, so reordering this list without the branches would store values in the
     * wrong locals.
     */
    val RESPONSE_NAMES: List<String> = listOf("number", "creationDate", "productCode",
        "productName", "customerClosedIndicator", "status", "warrantyTypeOut", "highlighted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment {
      var _number: String? = null
      var _creationDate: LocalDate? = null
      var _productCode: String? = null
      var _productName: String? = null
      var _customerClosedIndicator: Boolean? = null
      var _status: List<com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment.Status>? = null
      var _warrantyTypeOut: String? = null
      var _highlighted: Boolean? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _number = StringAdapter.fromJson(reader, customScalarAdapters)
          // The date comes from whatever adapter customScalarAdapters holds for the LocalDate
          // scalar type, so the JSON format accepted for creationDate is decided where those
          // adapters are registered.
          1 -> _creationDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          2 -> _productCode = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _productName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _customerClosedIndicator = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so that Status.fromJson can rewind within it, and
          // list() applies this to every element; for example, two status objects give a two-item
          // list.
          5 -> _status = Status.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // Nullable adapter: an explicit JSON null or an absent field both leave warrantyTypeOut
          // null.
          6 -> _warrantyTypeOut = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> _highlighted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every field except warrantyTypeOut goes through !!, so a response that lacks, say,
      // productCode throws NullPointerException here instead of yielding a partial object.
      return com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment(
          number = _number!!,
          creationDate = _creationDate!!,
          productCode = _productCode!!,
          productName = _productName!!,
          customerClosedIndicator = _customerClosedIndicator!!,
          status = _status!!,
          warrantyTypeOut = _warrantyTypeOut,
          highlighted = _highlighted!!
      )
    }

    /**
     * Writes the eight fields in the same order as RESPONSE_NAMES, with the same scalar and list
     * adapters that fromJson uses, so the output mirrors what fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment
    ) {
      writer.name("number")
      StringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("creationDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.creationDate)
      writer.name("productCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.productCode)
      writer.name("productName")
      StringAdapter.toJson(writer, customScalarAdapters, value.productName)
      writer.name("customerClosedIndicator")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.customerClosedIndicator)
      writer.name("status")
      Status.obj(true).list().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("warrantyTypeOut")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.warrantyTypeOut)
      writer.name("highlighted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.highlighted)
    }
  }

  /**
   * @see  [com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment.Status]
   */
  object Status : Adapter<com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment.Status> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment.Status {
      var __typename: String? = null
      // Only __typename is matched here, and the loop ends once selectName reports no further
      // match.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the status cannot be built, so check throws IllegalStateException with
      // this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // The first pass has consumed the object, so rewind returns the reader to its start and the
      // fragment adapter sees all of the object's fields again.
      reader.rewind()
      val aftersalesStatusInterventionFragment =
          AftersalesStatusInterventionFragmentImpl_ResponseAdapter.AftersalesStatusInterventionFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment.Status(
        __typename = __typename,
        aftersalesStatusInterventionFragment = aftersalesStatusInterventionFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment.Status
    ) {
      // Writes __typename and then the fragment's fields into the same object, with no object
      // braces of its own; the obj wrapper supplies them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AftersalesStatusInterventionFragmentImpl_ResponseAdapter.AftersalesStatusInterventionFragment.toJson(writer,
          customScalarAdapters, value.aftersalesStatusInterventionFragment)
    }
  }
}
