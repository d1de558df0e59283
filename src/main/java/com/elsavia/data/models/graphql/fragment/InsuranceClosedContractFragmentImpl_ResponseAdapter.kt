/*
 * Reads and writes InsuranceClosedContractFragment as JSON. The outer adapter reads the terminated
 * array and passes each element to the Terminated adapter. Terminated reads __typename, rewinds
 * the object, and lets InsuranceContractFragment's adapter read the same fields again. When
 * writing, the two parts go into one object per element.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Helper class responsible for the parsing in [Adapter] and serialization in [JsonWriter] of all the data and other auxiliary types of [com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment].
 */
public object InsuranceClosedContractFragmentImpl_ResponseAdapter {
  /**
   * [Adapter] that binds [com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment] object.
   */
  public object InsuranceClosedContractFragment : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment> {
    /**
     * Index 0 from selectName means terminated, and any other result ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("terminated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment {
      var terminated: List<com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment.Terminated>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that the rewind in Terminated.fromJson can re-read
          // it.
          0 -> terminated = Terminated.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent terminated key makes missingField throw, while an empty array gives an empty
      // list.
      return com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment(
        terminated = terminated ?: missingField(reader, "terminated")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment) {
      writer.name("terminated")
      // Each element becomes its own object inside the array, with the object opened and closed by
      // the obj wrapper.
      Terminated.obj(true).list().toJson(writer, customScalarAdapters, value.terminated)
    }
  }

  /**
   * [Adapter] that binds [com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment.Terminated] object.
   */
  public object Terminated : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment.Terminated> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment.Terminated {
      // This stays null unless selectName returns 0, and in that case missingField throws when the
      // result is built.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the nested fragment adapter reads the same object from the start
      reader.rewind()
      // After the rewind, this adapter reads the object from its first field, so it also passes
      // over __typename along with the shared contract fields.
      val insuranceContractFragment = InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment.Terminated(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = insuranceContractFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragment.Terminated) {
      writer.name("__typename")
      // The nested adapter below writes its fields into this same object, right after __typename.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters,
          value.insuranceContractFragment)
    }
  }
}
