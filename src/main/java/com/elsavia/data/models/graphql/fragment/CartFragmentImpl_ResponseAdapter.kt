/*
 * Converts CartFragment and its three nested entry types to and from JSON with Apollo's streaming
 * reader and writer. The outer adapter matches each key by its index in RESPONSE_NAMES, hands the
 * value to a scalar or nested adapter, and requires only totalQuantity and id. Each nested adapter
 * reads __typename, rewinds the same JSON object and passes it to the CartProductFragment adapter,
 * so one flat JSON object becomes a wrapper plus a separate fragment. Writing reverses this by
 * putting both parts into one object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CartFragmentImpl_ResponseAdapter {
    object CartFragment : Adapter<com.elsavia.data.models.graphql.fragment.CartFragment> {
        /**
         * selectName returns a position in this list, so the branches 0 to 4 in fromJson must
         * follow this exact order or values land in the wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf("totalQuantity", "id", "firstProductAdded", "lastProductAdded", "bundleProducts")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.CartFragment {
            var totalQuantity: Int? = null
            var id: String? = null
            var firstProductAdded: com.elsavia.data.models.graphql.fragment.CartFragment.FirstProductAdded? = null
            var lastProductAdded: com.elsavia.data.models.graphql.fragment.CartFragment.LastProductAdded? = null
            var bundleProducts: List<com.elsavia.data.models.graphql.fragment.CartFragment.BundleProduct>? = null
            while (true) {
                // Each key becomes its index here, e.g. "id" gives 1 and is read as a string; any
                // result outside 0 to 4 ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> totalQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) reads the nested object in full before parsing it, which the
                    // nested adapter's rewind relies on; nullable turns a JSON null into a Kotlin
                    // null.
                    2 -> firstProductAdded = FirstProductAdded.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> lastProductAdded = LastProductAdded.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // nullable wraps the list, so the list itself may be null while each element
                    // is parsed as a non-null BundleProduct.
                    4 -> bundleProducts = BundleProduct.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only totalQuantity and id are required: e.g. {"id":"c1"} fails through missingField
            // on totalQuantity, while absent optional entries simply stay null.
            return com.elsavia.data.models.graphql.fragment.CartFragment(
                totalQuantity = totalQuantity ?: missingField(reader, "totalQuantity"),
                id = id ?: missingField(reader, "id"),
                firstProductAdded = firstProductAdded,
                lastProductAdded = lastProductAdded,
                bundleProducts = bundleProducts
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.CartFragment
        ) {
            // Names and values are written in pairs in RESPONSE_NAMES order; the enclosing object
            // braces are left to the caller.
            writer.name("totalQuantity")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("firstProductAdded")
            // A null entry is still written under its key, as a JSON null through the nullable
            // wrapper.
            FirstProductAdded.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstProductAdded)
            writer.name("lastProductAdded")
            LastProductAdded.obj(true).nullable().toJson(writer, customScalarAdapters, value.lastProductAdded)
            writer.name("bundleProducts")
            BundleProduct.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.bundleProducts)
        }
    }

    /**
     * Reads the first-added entry in two passes over one JSON object; LastProductAdded and
     * BundleProduct below repeat this pattern.
     */
    object FirstProductAdded : Adapter<com.elsavia.data.models.graphql.fragment.CartFragment.FirstProductAdded> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.CartFragment.FirstProductAdded {
            var __typename: String? = null
            // Only __typename is captured on this pass; the entry's other fields are taken after
            // the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment's fields are read again from the start of the same object
            reader.rewind()
            // The fragment comes from the same JSON object as __typename, not from a nested key
            // named cartProductFragment.
            val cartProductFragment = CartProductFragmentImpl_ResponseAdapter.CartProductFragment.fromJson(reader, customScalarAdapters)

            // __typename is checked only after both passes, so a missing one is reported even
            // though the fragment was already parsed.
            return com.elsavia.data.models.graphql.fragment.CartFragment.FirstProductAdded(
                __typename = __typename ?: missingField(reader, "__typename"),
                cartProductFragment = cartProductFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.CartFragment.FirstProductAdded
        ) {
            // __typename goes first, then the fragment adapter adds its own fields to the same
            // object, so the output has no cartProductFragment key.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            CartProductFragmentImpl_ResponseAdapter.CartProductFragment.toJson(writer, customScalarAdapters, value.cartProductFragment)
        }
    }

    /**
     * Same two-pass read and flat write as FirstProductAdded, applied to the last-added entry.
     */
    object LastProductAdded : Adapter<com.elsavia.data.models.graphql.fragment.CartFragment.LastProductAdded> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.CartFragment.LastProductAdded {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment's fields are read again from the start of the same object
            reader.rewind()
            val cartProductFragment = CartProductFragmentImpl_ResponseAdapter.CartProductFragment.fromJson(reader, customScalarAdapters)

            return com.elsavia.data.models.graphql.fragment.CartFragment.LastProductAdded(
                __typename = __typename ?: missingField(reader, "__typename"),
                cartProductFragment = cartProductFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.CartFragment.LastProductAdded
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            CartProductFragmentImpl_ResponseAdapter.CartProductFragment.toJson(writer, customScalarAdapters, value.cartProductFragment)
        }
    }

    /**
     * Same pattern again, run once for each element of the bundleProducts list.
     */
    object BundleProduct : Adapter<com.elsavia.data.models.graphql.fragment.CartFragment.BundleProduct> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.CartFragment.BundleProduct {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment's fields are read again from the start of the same object
            reader.rewind()
            // The first pass has already moved past the object's keys, so this call depends on the
            // rewind just before it.
            val cartProductFragment = CartProductFragmentImpl_ResponseAdapter.CartProductFragment.fromJson(reader, customScalarAdapters)

            return com.elsavia.data.models.graphql.fragment.CartFragment.BundleProduct(
                __typename = __typename ?: missingField(reader, "__typename"),
                cartProductFragment = cartProductFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.CartFragment.BundleProduct
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Writes the bundle entry's fragment fields into the same object as its __typename.
            CartProductFragmentImpl_ResponseAdapter.CartProductFragment.toJson(writer, customScalarAdapters, value.cartProductFragment)
        }
    }
}
