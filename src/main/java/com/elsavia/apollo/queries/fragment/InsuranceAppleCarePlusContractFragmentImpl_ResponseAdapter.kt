/*
 * Converts between JSON and the insurance contract list fragment. The outer adapter matches
 * contracts, emptyStateUrl and generalTermsAndConditions by name, and reads the contracts array
 * through a buffered object adapter and a list adapter into Contract. Contract reads __typename,
 * rewinds the buffered object and passes the whole object to the contract fragment adapter, so
 * both read from one JSON object. Writing emits the three fields in a fixed order, with each
 * contract writing __typename followed by the fragment's fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object InsuranceAppleCarePlusContractFragmentImpl_ResponseAdapter {
  object Contract: Adapter<com.elsavia.apollo.queries.fragment.InsuranceAppleCarePlusContractFragment.Contract> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Needs a buffered reader, because rewind goes back to the start of the object; the outer
     * adapter supplies this through obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceAppleCarePlusContractFragment.Contract {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Reads after rewind, so the contract fragment parses every key of the same object,
      // including __typename a second time.
      val insuranceContractFragment = InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.InsuranceAppleCarePlusContractFragment.Contract(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = insuranceContractFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceAppleCarePlusContractFragment.Contract) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Emits the fragment's fields into the current object after __typename, with no key of their
      // own.
      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters, value.insuranceContractFragment)
    }
  }

  object InsuranceAppleCarePlusContractFragment: Adapter<com.elsavia.apollo.queries.fragment.InsuranceAppleCarePlusContractFragment>
      {
    /**
     * selectName returns the position in this list: contracts is 0, emptyStateUrl is 1 and
     * generalTermsAndConditions is 2, and the when branches depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "contracts",
      "emptyStateUrl",
      "generalTermsAndConditions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceAppleCarePlusContractFragment {
      var __contracts: List<com.elsavia.apollo.queries.fragment.InsuranceAppleCarePlusContractFragment.Contract>? = null
      var __emptyStateUrl: String? = null
      var __generalTermsAndConditions: String? = null
      // Loops until selectName gives anything other than 0 to 2, so the keys may come in any
      // order.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __contracts = Contract.obj(true).list().fromJson(reader, customScalarAdapters)
          // A JSON null and an absent key both leave this value null, and neither one fails the
          // parse.
          1 -> __emptyStateUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> __generalTermsAndConditions = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only contracts and generalTermsAndConditions are required, and missingField returns
      // Nothing, so it aborts; for example, {"contracts":[]} fails on generalTermsAndConditions,
      // while emptyStateUrl may stay null.
      return com.elsavia.apollo.queries.fragment.InsuranceAppleCarePlusContractFragment(
        contracts = __contracts ?: missingField(reader, "contracts"),
        emptyStateUrl = __emptyStateUrl,
        generalTermsAndConditions = __generalTermsAndConditions ?: missingField(reader,
            "generalTermsAndConditions")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceAppleCarePlusContractFragment) {
      writer.name("contracts")
      // Each element goes through Contract.toJson inside its own object, and an empty list writes
      // an empty array.
      Contract.obj(true).list().toJson(writer, customScalarAdapters,
          value.contracts)
      writer.name("emptyStateUrl")
      // A null value is written as JSON null rather than left out, so the emptyStateUrl key is
      // always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyStateUrl)
      writer.name("generalTermsAndConditions")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.generalTermsAndConditions)
    }
  }
}
