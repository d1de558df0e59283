/*
 * Converts between JSON and the closed-contract fragment data classes, with one adapter per class.
 * The outer adapter reads the "terminated" array and hands each element to the Terminated adapter
 * through a buffered object-list wrapper. Terminated reads "__typename", rewinds the buffered
 * element, and lets the contract fragment adapter parse the same object. Writing mirrors this by
 * emitting both parts into one JSON object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object InsuranceClosedContractFragmentImpl_ResponseAdapter {
  object InsuranceClosedContractFragment : Adapter<com.elsavia.apollo.queries.fragment.InsuranceClosedContractFragment> {
    /**
     * Index 0 is the only value selectName can match here, so any other result ends the read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("terminated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceClosedContractFragment {
      var _terminated: List<com.elsavia.apollo.queries.fragment.InsuranceClosedContractFragment.Terminated>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that Terminated can rewind it, and list()
          // applies that to every element.
          0 -> _terminated = Terminated.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent "terminated" key leaves the variable null, and missingField then aborts the
      // parse rather than yielding an empty list.
      return com.elsavia.apollo.queries.fragment.InsuranceClosedContractFragment(
        terminated = _terminated ?: missingField(reader, "terminated")
      )
    }

    /**
     * Writes only the field name and its value, leaving the opening and closing of the enclosing
     * object to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.InsuranceClosedContractFragment) {
      writer.name("terminated")
      Terminated.obj(true).list().toJson(writer, customScalarAdapters, value.terminated)
    }
  }

  object Terminated : Adapter<com.elsavia.apollo.queries.fragment.InsuranceClosedContractFragment.Terminated> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceClosedContractFragment.Terminated {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fields of the nested fragment
      reader.rewind()
      val insuranceContractFragment = InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.InsuranceClosedContractFragment.Terminated(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = insuranceContractFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.InsuranceClosedContractFragment.Terminated) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the contract fragment's fields land flat in the
      // same object as "__typename".
      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer,
          customScalarAdapters, value.insuranceContractFragment)
    }
  }
}
