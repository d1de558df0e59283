/*
 * Converts the JSON object of an offer fragment to and from SiteOffreV2Fragment values.
 * SiteOffreV2Fragment.fromJson reads six optional fields by key name and hands the photo object to
 * the Photo adapter. Photo reads __typename, rewinds the same object and lets the image fragment
 * adapter read it a second time. Both dates go through whichever adapter CustomScalarAdapters
 * holds for the LocalDate scalar. toJson writes the keys in the order of RESPONSE_NAMES, and the
 * obj wrapper opens and closes each nested object.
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
import org.threeten.bp.LocalDate

object SiteOffreV2FragmentImpl_ResponseAdapter {
    object Photo : Adapter<com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment.Photo> {
        /**
         * Reads one photo object in two passes. The first pass collects only __typename. After
         * rewind, the second pass gives the whole object to the image fragment adapter, so that
         * adapter sees every key, __typename included. Rewind works because the caller wraps this
         * adapter with obj(true), which buffers the object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment.Photo {
            var __typename: String? = null
            while (true) {
                // selectName returns the position of the next key in RESPONSE_NAMES, so a
                // "__typename" key gives 0. Any other result ends the loop, and that is how the
                // reader signals the end of the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The image fragment reads its fields from the same object
            reader.rewind()
            val siteImageFragment = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader, customScalarAdapters)

            // If __typename is null or absent, missingField fails the read and no Photo is built.
            return com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment.Photo(
                __typename = __typename ?: missingField(reader, "__typename"),
                siteImageFragment = siteImageFragment
            )
        }


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment.Photo) {
            // There is no beginObject here because the obj wrapper in the parent opens and closes
            // the object. As a result, __typename and the image fragment's fields land side by
            // side in one JSON object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters, value.siteImageFragment)
        }

        /**
         * Only __typename is matched by name here; the photo's other keys are left to the image
         * fragment adapter after rewind.
         */
        val RESPONSE_NAMES = listOf("__typename")
    }

    object SiteOffreV2Fragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment> {
        /**
         * Every field is optional. A missing key keeps its null start value, and a key that
         * appears twice keeps the last value read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment {
            var photo: com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment.Photo? = null
            var legende: String? = null
            var details: String? = null
            var url: String? = null
            var dateDeDemarrage: LocalDate? = null
            var dateDeFin: LocalDate? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the photo object so that Photo.fromJson can rewind it.
                    // nullable() turns a JSON null into a null photo without calling Photo.
                    0 -> photo = Photo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> legende = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The adapter registered in customScalarAdapters for LocalDate.type parses the
                    // date, and nullable() passes a JSON null through as null. dateDeFin follows
                    // the same path.
                    4 -> dateDeDemarrage = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
                    5 -> dateDeFin = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment(
                photo = photo,
                legende = legende,
                details = details,
                url = url,
                dateDeDemarrage = dateDeDemarrage,
                dateDeFin = dateDeFin
            )
        }


        /**
         * Writes the keys in the same order as RESPONSE_NAMES, and a null field is written as JSON
         * null, so all six keys always appear.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment) {
            writer.name("photo")
            Photo.obj(true).nullable().toJson(writer, customScalarAdapters, value.photo)
            writer.name("legende")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.legende)
            writer.name("details")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("dateDeDemarrage")
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.dateDeDemarrage)
            writer.name("dateDeFin")
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.dateDeFin)
        }

        /**
         * Each position in this list is the number that a when branch in fromJson matches.
         * Reordering the list without renumbering the branches would put values into the wrong
         * fields.
         */
        val RESPONSE_NAMES = listOf("photo", "legende", "details", "url", "dateDeDemarrage", "dateDeFin")
    }
}
