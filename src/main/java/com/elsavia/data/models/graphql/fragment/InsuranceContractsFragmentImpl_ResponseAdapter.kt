/*
 * Converts the insurance contracts fragment between JSON and its Kotlin data classes, using one
 * Adapter object per level. The outer adapter reads up to four optional keys and passes each key's
 * object to a nested adapter wrapped with obj(true) and nullable(). Each nested adapter first
 * reads __typename, then rewinds to the start of the same object and lets a separate contract
 * fragment adapter parse it again into its own model. Writing mirrors this: the nested adapter
 * emits __typename, then the contract fragment adapter writes its fields into the same JSON
 * object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

// region InsuranceContractsFragment
object InsuranceContractsFragmentImpl_ResponseAdapter {
    object InsuranceContractsFragment :
        Adapter<com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment> {
        /**
         * selectName returns an index into this list, so the order here must match branches 0 to 3
         * in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "home",
            "smartphone",
            "closed",
            "appleCare",
        )

        /**
         * Builds the fragment from whichever of the four keys appear. Each value starts as null
         * and stays null if its key is absent or holds JSON null, so no key is required and
         * missingField is never called at this level.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment {
            var _home: com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Home? = null
            var _smartphone: com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Smartphone? = null
            var _closed: com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Closed? = null
            var _appleCare: com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.AppleCare? = null
            // Any selectName result outside 0 to 3 ends the loop. If a key appears twice, the
            // later value overwrites the earlier one.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) opens and closes the nested JSON object and buffers it so the
                    // nested adapter can call rewind on it. nullable() turns a JSON null into a
                    // Kotlin null before the nested adapter is reached.
                    0 -> _home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _smartphone = Smartphone.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    2 -> _closed =
                        Closed.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> _appleCare =
                        AppleCare.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment(
                home = _home,
                smartphone = _smartphone,
                closed = _closed,
                appleCare = _appleCare,
            )
        }

        /**
         * Writes the four names into an object the caller has already opened. A null property is
         * still written, as JSON null, so the output always has all four keys even when some were
         * absent from the parsed input.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment,
        ) {
            writer.name("home")
            Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
            writer.name("smartphone")
            Smartphone.obj(true).nullable().toJson(writer, customScalarAdapters, value.smartphone)
            writer.name("closed")
            Closed.obj(true).nullable().toJson(writer, customScalarAdapters, value.closed)
            writer.name("appleCare")
            AppleCare.obj(true).nullable().toJson(writer, customScalarAdapters, value.appleCare)
        }
    }

    /**
     * Reads one contract object twice, once for its __typename and once, after rewind, through the
     * home contract fragment adapter, then combines both results.
     */
    object Home : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Home> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Home {
            var __typename: String? = null
            // This loop picks up only __typename, and every other selectName result stops it; the
            // remaining fields are read by the fragment adapter after the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // rewind moves the reader back to the start of the current object. This works only
            // because the outer adapter read this key through obj(true), which buffers the object.
            // Without it, the fragment adapter would start wherever the loop above stopped.
            reader.rewind()
            val insuranceHomeContractFragment =
                InsuranceHomeContractFragmentImpl_ResponseAdapter.InsuranceHomeContractFragment.fromJson(
                    reader,
                    customScalarAdapters
                )

            // A missing __typename makes missingField throw, and the exception propagates out of
            // the outer fromJson, so no partial contracts fragment is returned.
            return com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Home(
                __typename = __typename ?: missingField(reader, "__typename"),
                insuranceHomeContractFragment = insuranceHomeContractFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Home,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No beginObject is called here, so the fragment adapter's fields are written into the
            // same object that obj(true) opened, right after __typename.
            InsuranceHomeContractFragmentImpl_ResponseAdapter.InsuranceHomeContractFragment.toJson(
                writer,
                customScalarAdapters,
                value.insuranceHomeContractFragment
            )
        }
    }

    /**
     * Same two-pass read and single-object write as Home, with the smartphone contract fragment
     * adapter doing the second pass.
     */
    object Smartphone : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Smartphone> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Smartphone {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Relies on the same buffering as in Home: the outer adapter must read the smartphone
            // key through obj(true) for this rewind to work.
            reader.rewind()
            val insuranceSmartphoneContractFragment =
                InsuranceSmartphoneContractFragmentImpl_ResponseAdapter.InsuranceSmartphoneContractFragment.fromJson(
                    reader,
                    customScalarAdapters
                )

            return com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Smartphone(
                __typename = __typename ?: missingField(reader, "__typename"),
                insuranceSmartphoneContractFragment = insuranceSmartphoneContractFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Smartphone,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            InsuranceSmartphoneContractFragmentImpl_ResponseAdapter.InsuranceSmartphoneContractFragment.toJson(
                writer,
                customScalarAdapters,
                value.insuranceSmartphoneContractFragment
            )
        }
    }

    /**
     * Same pattern for closed contracts, with the closed contract fragment adapter doing the
     * second pass.
     */
    object Closed : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Closed> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Closed {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding lets the closed contract fragment adapter see __typename and every other
            // field from the start of the buffered object.
            reader.rewind()
            val insuranceClosedContractFragment =
                com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragmentImpl_ResponseAdapter.InsuranceClosedContractFragment.fromJson(
                    reader,
                    customScalarAdapters
                )

            return com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Closed(
                __typename = __typename ?: missingField(reader, "__typename"),
                insuranceClosedContractFragment = insuranceClosedContractFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.Closed,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            com.elsavia.data.models.graphql.fragment.InsuranceClosedContractFragmentImpl_ResponseAdapter.InsuranceClosedContractFragment.toJson(
                writer,
                customScalarAdapters,
                value.insuranceClosedContractFragment
            )
        }
    }

    /**
     * Same pattern for the fourth key read by the outer adapter, whose second pass is done by its
     * own contract fragment adapter.
     */
    object AppleCare : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.AppleCare> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.AppleCare {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // As in the other nested adapters, this rewind depends on obj(true) in the outer
            // adapter having buffered the object.
            reader.rewind()
            val insuranceAppleCarePlusContractFragment =
                InsuranceAppleCarePlusContractFragmentImpl_ResponseAdapter.InsuranceAppleCarePlusContractFragment.fromJson(
                    reader,
                    customScalarAdapters
                )

            return com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.AppleCare(
                __typename = __typename ?: missingField(reader, "__typename"),
                insuranceAppleCarePlusContractFragment = insuranceAppleCarePlusContractFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment.AppleCare,
        ) {
            // __typename is always written before the fragment adapter's fields, which matches the
            // order fromJson reads them in.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            InsuranceAppleCarePlusContractFragmentImpl_ResponseAdapter.InsuranceAppleCarePlusContractFragment.toJson(
                writer,
                customScalarAdapters,
                value.insuranceAppleCarePlusContractFragment
            )
        }
    }
}
// endregion
