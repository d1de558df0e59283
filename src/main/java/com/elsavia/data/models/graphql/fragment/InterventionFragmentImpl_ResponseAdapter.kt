/*
 * Converts one GraphQL intervention object between Apollo's streaming JSON and
 * InterventionFragment, in both directions. The outer adapter matches each incoming key against
 * RESPONSE_NAMES by index. It passes creationDate to the LocalDate custom scalar adapter and
 * passes each status array element to the Status adapter. Status reads __typename, rewinds, and
 * rereads the same object through InterventionStatusFragment's adapter, so the status fields sit
 * flat beside __typename rather than in a nested object. Writing follows the same field order and
 * flattening.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDate

object InterventionFragmentImpl_ResponseAdapter {
  object InterventionFragment : Adapter<com.elsavia.data.models.graphql.fragment.InterventionFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InterventionFragment {
      // Each field starts as null so that a missing key can be detected after the loop.
      var _number: String? = null
      var _creationDate: LocalDate? = null
      var _productName: String? = null
      var _customerClosedIndicator: Boolean? = null
      var _status: List<com.elsavia.data.models.graphql.fragment.InterventionFragment.Status>? = null
      var _warrantyTypeOut: String? = null
      var _highlighted: Boolean? = null
      while(true) {
        // selectName returns the position of the current key in RESPONSE_NAMES, so the branch
        // numbers must match that list's order; for example "status" is index 4, which selects
        // branch 4, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _number = StringAdapter.fromJson(reader, customScalarAdapters)
          // creationDate is a custom scalar, so it is parsed by whichever adapter
          // customScalarAdapters holds for the LocalDate type.
          1 -> _creationDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          2 -> _productName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _customerClosedIndicator = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each status element, so the rewind inside Status.fromJson can reread
          // that element.
          4 -> _status = Status.obj(true).list().fromJson(reader, customScalarAdapters)
          // warrantyTypeOut is the only optional field; an absent key leaves it null and it is
          // never passed to missingField.
          5 -> _warrantyTypeOut = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _highlighted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      
      }
      // missingField throws with the field name, so a response without, say, "highlighted" fails
      // instead of yielding a partial object.
      return com.elsavia.data.models.graphql.fragment.InterventionFragment(
        number = _number ?: missingField(reader, "number"),
        creationDate = _creationDate ?: missingField(reader, "creationDate"),
        productName = _productName ?: missingField(reader, "productName"),
        customerClosedIndicator = _customerClosedIndicator ?: missingField(reader, "customerClosedIndicator"),
        status = _status ?: missingField(reader, "status"),
        warrantyTypeOut = _warrantyTypeOut,
        highlighted = _highlighted ?: missingField(reader, "highlighted")
      )
    }

    /**
     * Writes only name/value pairs, with no beginObject or endObject, so the caller must open and
     * close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.InterventionFragment) {
      writer.name("number")
      StringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("creationDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.creationDate)
      writer.name("productName")
      StringAdapter.toJson(writer, customScalarAdapters, value.productName)
      writer.name("customerClosedIndicator")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.customerClosedIndicator)
      writer.name("status")
      // Uses the same obj(true).list() wrapping as fromJson, so each status element becomes its
      // own JSON object.
      Status.obj(true).list().toJson(writer, customScalarAdapters, value.status)
      writer.name("warrantyTypeOut")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.warrantyTypeOut)
      writer.name("highlighted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.highlighted)
    }

    /**
     * The order of this list defines the indices that fromJson's when branches depend on.
     */
    val RESPONSE_NAMES: List<String> = listOf("number", "creationDate", "productName",
        "customerClosedIndicator", "status", "warrantyTypeOut", "highlighted")
  }

  object Status : Adapter<com.elsavia.data.models.graphql.fragment.InterventionFragment.Status> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InterventionFragment.Status {
      var __typename: String? = null
      // Consumes __typename only while it is the next selected key, and stops at the first other
      // result.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment's fields live in the same object, so read it again from the start.
      reader.rewind()
      // Rereads the rewound object for code, date and label.
      val interventionStatusFragment = InterventionStatusFragmentImpl_ResponseAdapter.InterventionStatusFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.InterventionFragment.Status(
        __typename = __typename ?: missingField(reader, "__typename"),
        interventionStatusFragment = interventionStatusFragment
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same object, mirroring how
     * fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.InterventionFragment.Status) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InterventionStatusFragmentImpl_ResponseAdapter.InterventionStatusFragment.toJson(writer, customScalarAdapters, value.interventionStatusFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
