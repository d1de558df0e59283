/*
 * Converts AemCategoryFragment and its nested Image to and from JSON. The category adapter hands
 * the image key to the Image adapter, wrapped so that a JSON null becomes a null image. The Image
 * adapter reads __typename, rewinds, and then lets AemImageFragment's adapter read the same object
 * again. One JSON object therefore fills both the Image and its nested fragment. On output, the
 * fragment's keys go into that same object after __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object AemCategoryFragmentImpl_ResponseAdapter {
    object AemCategoryFragment : Adapter<com.elsavia.data.models.graphql.fragment.AemCategoryFragment> {
        /**
         * Positions here are the indices selectName returns, and they match the when branches 0 to
         * 3.
         */
        val RESPONSE_NAMES: List<String> =
            listOf(
                "title",
                "descriptifAccessibility",
                "image",
                "url",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.AemCategoryFragment {
            var _title: String? = null
            var _descriptifAccessibility: String? = null
            var _image: com.elsavia.data.models.graphql.fragment.AemCategoryFragment.Image? = null
            var _url: String? = null
            // All four fields are nullable, so a missing key leaves null and an empty object
            // yields a category with every field null; a repeated key keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _descriptifAccessibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) reads the image as a buffered object, which the rewind inside
                    // Image.fromJson needs, and nullable() passes a JSON null through as a null
                    // image.
                    2 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.elsavia.data.models.graphql.fragment.AemCategoryFragment(
                title = _title,
                descriptifAccessibility = _descriptifAccessibility,
                image = _image,
                url = _url,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.AemCategoryFragment,
        ) {
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("descriptifAccessibility")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptifAccessibility)
            writer.name("image")
            // The same obj(true).nullable() wrapping on output writes the image's braces, or null
            // when there is no image.
            Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object Image : Adapter<com.elsavia.data.models.graphql.fragment.AemCategoryFragment.Image> {
        /**
         * Only __typename is read on the first pass; the fragment's keys are read by the fragment
         * adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> =
            listOf(
                "__typename",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.AemCategoryFragment.Image {
            var ___typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Re-read the same object to pick up the fragment fields
            reader.rewind()
            // For example, {"__typename":"Image","url":"a.jpg"} yields __typename "Image" on the
            // first pass and url "a.jpg" on this second pass, even if url came first in the
            // object.
            val aemImageFragment = AemImageFragmentImpl_ResponseAdapter.AemImageFragment.fromJson(reader, customScalarAdapters)

            return com.elsavia.data.models.graphql.fragment.AemCategoryFragment.Image(
                __typename = ___typename ?: missingField(reader, "__typename"),
                aemImageFragment = aemImageFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.AemCategoryFragment.Image,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's url key is written into the same object, so Image goes back out as
            // one flat JSON object.
            AemImageFragmentImpl_ResponseAdapter.AemImageFragment.toJson(writer, customScalarAdapters, value.aemImageFragment)
        }
    }
}
