/*
 * Converts CompanyFragment and its nested Address between JSON and objects.
 * CompanyFragment.fromJson reads top-level fields by name and hands the address object to Address
 * through a buffered object adapter. Address reads its own __typename, rewinds, and lets
 * CompanyAddressFragmentImpl_ResponseAdapter read the address fields from that same object. toJson
 * runs the path in reverse, with Address writing __typename and the address fields side by side.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateTime
import elsavia.network.adapters.BLGLocalDateTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CompanyFragmentImpl_ResponseAdapter {
    object CompanyFragment : Adapter<com.elsavia.apollo.queries.fragment.CompanyFragment> {
        val RESPONSE_NAMES: List<String> = listOf(
            "address",
            "category",
            "companyId",
            "companyName",
            "inseeUpdatedDate",
            "intraCommunityVat",
            "noSiret",
            "siret"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.elsavia.apollo.queries.fragment.CompanyFragment {
            var address: com.elsavia.apollo.queries.fragment.CompanyFragment.Address? = null
            var category: String? = null
            var companyId: String? = null
            var companyName: String? = null
            var inseeUpdatedDate: BLGLocalDateTime? = null
            var intraCommunityVat: String? = null
            var noSiret: Boolean? = null
            var siret: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) wraps Address in a buffered object adapter, which opens and closes
                    // the nested object around it and keeps it in memory so the rewind in
                    // Address.fromJson can read it a second time.
                    0 -> address = Address.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> companyId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> companyName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The custom date scalar goes through BLGLocalDateTimeAdapter wrapped by
                    // nullable(), so a JSON null gives null instead of reaching the date adapter.
                    4 ->
                        inseeUpdatedDate = BLGLocalDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                    5 -> intraCommunityVat = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> noSiret = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> siret = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // address, companyId and companyName are required: if any is still null, missingField
            // throws and no CompanyFragment is built, while the other five fields may stay null.
            return com.elsavia.apollo.queries.fragment.CompanyFragment(
                address = address ?: missingField(reader, "address"),
                category = category,
                companyId = companyId ?: missingField(reader, "companyId"),
                companyName = companyName ?: missingField(reader, "companyName"),
                inseeUpdatedDate = inseeUpdatedDate,
                intraCommunityVat = intraCommunityVat,
                noSiret = noSiret,
                siret = siret
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.elsavia.apollo.queries.fragment.CompanyFragment
        ) {
            writer.name("address")
            Address.obj(true).toJson(writer, customScalarAdapters, value.address)

            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)

            writer.name("companyId")
            StringAdapter.toJson(writer, customScalarAdapters, value.companyId)

            writer.name("companyName")
            StringAdapter.toJson(writer, customScalarAdapters, value.companyName)

            writer.name("inseeUpdatedDate")
            BLGLocalDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.inseeUpdatedDate)

            writer.name("intraCommunityVat")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.intraCommunityVat)

            writer.name("noSiret")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.noSiret)

            writer.name("siret")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.siret)
        }
    }

    /**
     * Reads one nested address object twice, first for __typename and then, after a rewind, for
     * the address fragment's fields.
     */
    object Address : Adapter<com.elsavia.apollo.queries.fragment.CompanyFragment.Address> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.elsavia.apollo.queries.fragment.CompanyFragment.Address {
            var __typename: String? = null

            loop@ while (true) {
                // Only __typename has an index, so this first pass keeps that one value and leaves
                // the loop on any other result.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // rewind moves the reader back to the start of the object, which works because the
            // caller buffered it through obj(true); without it the fragment adapter would start
            // after the keys already consumed.
            reader.rewind()
            // For {"__typename":"Address","address":"1 Main St","city":"Lyon","zipCode":"69001"}
            // this second pass fills address, city and zipCode and leaves the other six fields
            // null.
            val companyAddressFragment = CompanyAddressFragmentImpl_ResponseAdapter.CompanyAddressFragment.fromJson(reader, customScalarAdapters)
            // __typename is checked only after the fragment is parsed, so a missing required
            // address field is reported before a missing __typename.
            return com.elsavia.apollo.queries.fragment.CompanyFragment.Address(
                __typename = __typename ?: missingField(reader, "__typename"),
                companyAddressFragment = companyAddressFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.elsavia.apollo.queries.fragment.CompanyFragment.Address
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Writes the address fields into the same object as __typename, with no nested object
            // of their own, mirroring how fromJson read both from one object.
            CompanyAddressFragmentImpl_ResponseAdapter.CompanyAddressFragment.toJson(writer, customScalarAdapters, value.companyAddressFragment)
        }
    }
}
