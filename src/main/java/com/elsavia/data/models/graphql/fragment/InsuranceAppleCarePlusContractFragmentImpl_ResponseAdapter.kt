/*
 * Reads and writes InsuranceAppleCarePlusContractFragment as JSON through two Apollo adapters. The
 * outer adapter reads contracts, emptyStateUrl and generalTermsAndConditions, and hands each list
 * element to the Contract adapter. Contract reads __typename, rewinds the same object, and lets
 * the shared InsuranceContractFragment adapter read it again from the start. Both views of a
 * contract therefore come from one JSON object, and writing merges them back into one object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Helper class responsible for the parsing in [Adapter] and serialization in [JsonWriter] of all the data and other auxiliary types of [com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment].
 */
public object InsuranceAppleCarePlusContractFragmentImpl_ResponseAdapter {
  /**
   * [Adapter] that binds [com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment.Contract] object.
   */
  public object Contract : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment.Contract> {
    /**
     * The position in this list is the index selectName returns, so 0 stands for __typename.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment.Contract {
      var __typename: String? = null
      // The loop runs until selectName returns anything but 0; for {"__typename":"A"} the first
      // call gives 0 and stores "A", and the next call ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the nested fragment adapter reads the same object from the start
      reader.rewind()
      // Because of the rewind, the nested adapter sees every field of the object, __typename
      // included; the rewind depends on the object having been buffered by obj(true) in the outer
      // adapter.
      val insuranceContractFragment = InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment.Contract(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = insuranceContractFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment.Contract) {
      // There is no beginObject here because the obj wrapper opens and closes the object, and the
      // nested adapter below adds its fields to that same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters,
          value.insuranceContractFragment)
    }
  }

  /**
   * [Adapter] that binds [com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment] object.
   */
  public object InsuranceAppleCarePlusContractFragment : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment> {
    /**
     * Indexes 0, 1 and 2 match the cases in fromJson below, so reordering this list changes which
     * field each value goes to.
     */
    public val RESPONSE_NAMES: List<String> = listOf("contracts", "emptyStateUrl",
        "generalTermsAndConditions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment {
      var contracts: List<com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment.Contract>? = null
      var emptyStateUrl: String? = null
      var generalTermsAndConditions: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is an object read by Contract with buffering turned on, which its
          // rewind needs.
          0 -> contracts = Contract.obj(true).list().fromJson(reader, customScalarAdapters)
          // Both JSON null and an absent key leave emptyStateUrl null, which the constructor
          // accepts.
          1 -> emptyStateUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> generalTermsAndConditions = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only contracts and generalTermsAndConditions are required, and missingField throws if
      // either was never read.
      return com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment(
        contracts = contracts ?: missingField(reader, "contracts"),
        emptyStateUrl = emptyStateUrl,
        generalTermsAndConditions = generalTermsAndConditions ?: missingField(reader, "generalTermsAndConditions"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment) {
      writer.name("contracts")
      // This uses the same obj(true).list() chain as fromJson, so each contract is written as its
      // own object inside an array.
      Contract.obj(true).list().toJson(writer, customScalarAdapters, value.contracts)

      writer.name("emptyStateUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyStateUrl)

      writer.name("generalTermsAndConditions")
      StringAdapter.toJson(writer, customScalarAdapters, value.generalTermsAndConditions)
    }
  }
}
