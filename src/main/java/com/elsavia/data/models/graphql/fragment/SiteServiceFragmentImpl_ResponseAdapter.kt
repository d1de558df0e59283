/*
 * Converts the JSON object of a site service fragment to and from SiteServiceFragment values.
 * SiteServiceFragment.fromJson reads description and btnUrl as optional strings and passes the
 * icon object to the Icon adapter. Icon reads __typename, rewinds the object and has the image
 * fragment adapter read it again. toJson mirrors this path, writing the icon's __typename and
 * image fields into one object that the obj wrapper opens.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SiteServiceFragmentImpl_ResponseAdapter {
    object Icon : Adapter<com.elsavia.data.models.graphql.fragment.SiteServiceFragment.Icon> {
        /**
         * Reads the icon object twice: once for __typename, and after rewind in full by the image
         * fragment adapter. Rewind relies on the buffering that obj(true) sets up in the caller.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteServiceFragment.Icon {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The image fragment reads its fields from the same object
            reader.rewind()
            val siteImageFragment = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader, customScalarAdapters)

            // If an icon has no non-null __typename, missingField fails the read instead of
            // producing an Icon.
            return com.elsavia.data.models.graphql.fragment.SiteServiceFragment.Icon(
                __typename = __typename ?: missingField(reader, "__typename"),
                siteImageFragment = siteImageFragment
            )
        }


        /**
         * Writes __typename, then the image fragment's fields into the same object; opening and
         * closing that object is left to the obj wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteServiceFragment.Icon) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters, value.siteImageFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    object SiteServiceFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteServiceFragment> {
        /**
         * Missing keys leave their field null, so {} yields a fragment with all three fields null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteServiceFragment {
            var description: String? = null
            var btnUrl: String? = null
            var icon: com.elsavia.data.models.graphql.fragment.SiteServiceFragment.Icon? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> btnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null icon becomes null without calling Icon. Otherwise, obj(true)
                    // buffers the object so that Icon can rewind it.
                    2 -> icon = Icon.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.elsavia.data.models.graphql.fragment.SiteServiceFragment(
                description = description,
                btnUrl = btnUrl,
                icon = icon
            )
        }


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteServiceFragment) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("btnUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.btnUrl)
            writer.name("icon")
            Icon.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
        }

        /**
         * Positions in this list match the when branches in fromJson and the order in which toJson
         * writes the keys.
         */
        val RESPONSE_NAMES = listOf("description", "btnUrl", "icon")
    }
}
