/*
 * Reads and writes the repair bonus claim fragment's single availableClaimUrl key. fromJson reads
 * the URL with a nullable adapter, so a missing or null URL becomes a null field and nothing here
 * throws for its absence. toJson always writes the key, null included, into an object the caller
 * opens.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object InsuranceContractRepairBonusClaimFragmentImpl_ResponseAdapter {
  object InsuranceContractRepairBonusClaimFragment :
      Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractRepairBonusClaimFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "availableClaimUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractRepairBonusClaimFragment {
      var _availableClaimUrl: String? = null
      // A repeated key overwrites the earlier value, and the loop stops once selectName returns an
      // index that is not 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _availableClaimUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.InsuranceContractRepairBonusClaimFragment(
          availableClaimUrl = _availableClaimUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.InsuranceContractRepairBonusClaimFragment,
    ) {
      writer.name("availableClaimUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.availableClaimUrl)
    }
  }
}
