/*
 * Converts a company address object between JSON and CompanyAddressFragment in both directions.
 * fromJson reads fields by name from an object the caller has already opened, stores each in a
 * local and builds the value at the end. toJson writes the same nine names in list order into an
 * object the caller opens and closes. address, city and zipCode are required, and every other
 * field may be null or absent.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CompanyAddressFragmentImpl_ResponseAdapter {
    object CompanyAddressFragment : Adapter<com.elsavia.apollo.queries.fragment.CompanyAddressFragment> {
        /**
         * Position in this list is the index selectName returns, so each entry must stay in step
         * with the when branches in fromJson; adding a field means appending it here and adding a
         * branch with the same index.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "address",
            "cedexCode",
            "cedexLabel",
            "city",
            "cityCode",
            "complement",
            "countryCode",
            "postalBox",
            "zipCode"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.elsavia.apollo.queries.fragment.CompanyAddressFragment {
            // Locals start null so that a key absent from the input can be told apart after the
            // loop; for the optional fields, an absent key and a JSON null end up the same.
            var address: String? = null
            var cedexCode: String? = null
            var cedexLabel: String? = null
            var city: String? = null
            var cityCode: String? = null
            var complement: String? = null
            var countryCode: String? = null
            var postalBox: String? = null
            var zipCode: String? = null

            loop@ while (true) {
                // Keys are matched by name, so input order does not matter; a repeated key
                // overwrites the earlier value, and any result other than 0 to 8 ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> cedexCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> cedexLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> cityCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> complement = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> postalBox = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> zipCode = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Required fields still null here go to missingField, which never returns and so
            // aborts the parse: for {"address":"1 Main St","city":"Lyon"} the address and city
            // checks pass but the zipCode check fails.
            return com.elsavia.apollo.queries.fragment.CompanyAddressFragment(
                address = address ?: missingField(reader, "address"),
                cedexCode = cedexCode,
                cedexLabel = cedexLabel,
                city = city ?: missingField(reader, "city"),
                cityCode = cityCode,
                complement = complement,
                countryCode = countryCode,
                postalBox = postalBox,
                zipCode = zipCode ?: missingField(reader, "zipCode")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.elsavia.apollo.queries.fragment.CompanyAddressFragment
        ) {
            writer.name("address")
            StringAdapter.toJson(writer, customScalarAdapters, value.address)

            writer.name("cedexCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cedexCode)

            writer.name("cedexLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cedexLabel)

            writer.name("city")
            StringAdapter.toJson(writer, customScalarAdapters, value.city)

            writer.name("cityCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cityCode)

            writer.name("complement")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.complement)

            writer.name("countryCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)

            writer.name("postalBox")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalBox)

            writer.name("zipCode")
            StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
        }
    }
}
