/*
 * Converts the add-service-product mutation response between JSON and Kotlin objects. Data reads
 * the one top-level key, addServiceProductToCart, and decodes its object through
 * AddServiceProductToCart, which is wrapped in obj(true) so that the object is buffered. The
 * nested adapter reads __typename, rewinds, and hands the whole object to the cart fragment
 * adapter. On output, __typename and the fragment's fields are written into the same object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddServicesForProductInBundleToCartMutation
import com.elsavia.data.models.graphql.fragment.CartFragmentImpl_ResponseAdapter

object AddServicesForProductInBundleToCartMutation_ResponseAdapter {
    // Class Type: Data
    object Data : Adapter<AddServicesForProductInBundleToCartMutation.Data> {
        /**
         * selectName matches keys against this list and returns the index, so 0 means
         * addServiceProductToCart.
         */
        val RESPONSE_NAMES = listOf("addServiceProductToCart")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddServicesForProductInBundleToCartMutation.Data {
            var _addServiceProductToCart: AddServicesForProductInBundleToCartMutation.AddServiceProductToCart? = null
            while(true) {
                // Any index other than 0 stops the loop.
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _addServiceProductToCart = AddServiceProductToCart.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent key leaves the variable null, and missingField then throws instead of
            // building a Data with a missing cart.
            return AddServicesForProductInBundleToCartMutation.Data(
                addServiceProductToCart = _addServiceProductToCart ?: missingField(reader, "addServiceProductToCart")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddServicesForProductInBundleToCartMutation.Data) {
            writer.name("addServiceProductToCart")
            AddServiceProductToCart.obj(true).toJson(writer, customScalarAdapters, value.addServiceProductToCart)
        }
    }

    // Class Type: AddServiceProductToCart
    object AddServiceProductToCart : Adapter<AddServicesForProductInBundleToCartMutation.AddServiceProductToCart> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddServicesForProductInBundleToCartMutation.AddServiceProductToCart {
            var __typename: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The loop has already read past the object's keys. rewind replays the object from its
            // start, which depends on the buffering that obj(true) in Data sets up.
            reader.rewind()
            // The fragment's fields sit in the same JSON object as __typename, not under a
            // separate key.
            val cartFragment = CartFragmentImpl_ResponseAdapter.CartFragment.fromJson(reader, customScalarAdapters)
            return AddServicesForProductInBundleToCartMutation.AddServiceProductToCart(
                __typename = __typename ?: missingField(reader, "__typename"),
                cartFragment = cartFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddServicesForProductInBundleToCartMutation.AddServiceProductToCart) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment writes its fields straight after __typename with no enclosing name,
            // mirroring the read path.
            CartFragmentImpl_ResponseAdapter.CartFragment.toJson(writer, customScalarAdapters, value.cartFragment)
        }
    }
}
