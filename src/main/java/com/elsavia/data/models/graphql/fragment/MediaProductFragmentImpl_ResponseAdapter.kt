/*
 * Converts MediaProductFragment to and from JSON with Apollo's streaming reader and writer. The
 * top-level adapter reads fields by name in any order and hands the reparability and durability
 * objects to the nested Reparability and Durability adapters. Each of those reads __typename, then
 * rewinds the reader so its fragment adapter can parse the same object again. Writing mirrors
 * this: each nested adapter writes __typename, then the fragment adapter adds its own fields to
 * the same JSON object.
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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MediaProductFragmentImpl_ResponseAdapter {
    object MediaProductFragment : Adapter<com.elsavia.data.models.graphql.fragment.MediaProductFragment> {
        /**
         * selectName returns an index into this list, so the order must match the when branches in
         * fromJson, where 0 is images and 4 is durability.
         */
        val RESPONSE_NAMES: List<String> = listOf("images", "videos", "energeticArrow",
                "reparability", "durability")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.elsavia.data.models.graphql.fragment.MediaProductFragment {
            // Fields start as null so a required one missing from the response can be detected
            // after the loop, whatever order the fields arrive in.
            var images: List<String>? = null
            var videos: List<String>? = null
            var energeticArrow: String? = null
            var reparability: com.elsavia.data.models.graphql.fragment.MediaProductFragment.Reparability? = null
            var durability: com.elsavia.data.models.graphql.fragment.MediaProductFragment.Durability? = null
            while(true) {
                // Any result outside 0..4 takes the else branch and ends the loop, which then
                // builds the model from whatever was collected.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> images = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    1 -> videos = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    2 -> energeticArrow = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The true argument makes obj buffer this object, which the rewind in
                    // Reparability.fromJson depends on. nullable() turns a JSON null into a null
                    // Reparability.
                    3 -> reparability = Reparability.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    4 -> durability = Durability.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.elsavia.data.models.graphql.fragment.MediaProductFragment(
                images = images ?: missingField(reader, "images"),
                videos = videos ?: missingField(reader, "videos"),
                energeticArrow = energeticArrow,
                reparability = reparability,
                durability = durability
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.MediaProductFragment
        ) {
            // All five names are written every time; absent optional values are written as null,
            // not left out.
            writer.name("images")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.images)
            writer.name("videos")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.videos)
            writer.name("energeticArrow")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.energeticArrow)
            writer.name("reparability")
            Reparability.obj(true).nullable().toJson(writer, customScalarAdapters, value.reparability)
            writer.name("durability")
            Durability.obj(true).nullable().toJson(writer, customScalarAdapters, value.durability)
        }
    }

    /**
     * Parses a reparability object in two passes over the same buffered data: first for
     * __typename, then for the fragment's own fields.
     */
    object Reparability : Adapter<com.elsavia.data.models.graphql.fragment.MediaProductFragment.Reparability> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.elsavia.data.models.graphql.fragment.MediaProductFragment.Reparability {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Returns the reader to the start of the object so the fragment adapter sees every
            // field. This works only because the parent read the object with obj(true).
            reader.rewind()
            val reparabilityFragment = ReparabilityFragmentImpl_ResponseAdapter.ReparabilityFragment.fromJson(reader, customScalarAdapters)
            return com.elsavia.data.models.graphql.fragment.MediaProductFragment.Reparability(
                __typename = __typename ?: missingField(reader, "__typename"),
                reparabilityFragment = reparabilityFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.MediaProductFragment.Reparability
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the object already opened for __typename, so both end
            // up in one JSON object.
            ReparabilityFragmentImpl_ResponseAdapter.ReparabilityFragment.toJson(writer, customScalarAdapters, value.reparabilityFragment)
        }
    }

    /**
     * Same two-pass scheme as Reparability, delegating to DurabilityFragment instead.
     */
    object Durability : Adapter<com.elsavia.data.models.graphql.fragment.MediaProductFragment.Durability> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.elsavia.data.models.graphql.fragment.MediaProductFragment.Durability {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val durabilityFragment = DurabilityFragmentImpl_ResponseAdapter.DurabilityFragment.fromJson(reader, customScalarAdapters)
            return com.elsavia.data.models.graphql.fragment.MediaProductFragment.Durability(
                __typename = __typename ?: missingField(reader, "__typename"),
                durabilityFragment = durabilityFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.MediaProductFragment.Durability
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            DurabilityFragmentImpl_ResponseAdapter.DurabilityFragment.toJson(writer, customScalarAdapters, value.durabilityFragment)
        }
    }
}
