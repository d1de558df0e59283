/*
 * Converts the createAnonymousCart mutation response between JSON and Kotlin. Data reads one
 * buffered object under createAnonymousCart. CreateAnonymousCart pulls __typename from it,
 * rewinds, and passes the same object to AnonymousCartFragmentImpl_ResponseAdapter, so the cart
 * fields land in anonymousCartFragment. Reading depends on the buffered wrapper from Data, because
 * an unbuffered object could not be rewound. Writing puts __typename and the fragment's fields
 * side by side in one object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.CreateAnonymousCartMutation
import com.elsavia.data.models.graphql.fragment.AnonymousCartFragmentImpl_ResponseAdapter

object CreateAnonymousCartMutation_ResponseAdapter {
    object Data : Adapter<CreateAnonymousCartMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("createAnonymousCart")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateAnonymousCartMutation.Data {
            var _createAnonymousCart: CreateAnonymousCartMutation.CreateAnonymousCart? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) reads the whole cart object into a buffer first, which is what lets
                // CreateAnonymousCart.fromJson rewind it.
                0 -> _createAnonymousCart = CreateAnonymousCart.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return CreateAnonymousCartMutation.Data(
              createAnonymousCart = _createAnonymousCart ?: missingField(reader, "createAnonymousCart")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateAnonymousCartMutation.Data
        ) {
            writer.name("createAnonymousCart")
            CreateAnonymousCart.obj(true).toJson(writer, customScalarAdapters, value.createAnonymousCart)
        }
    }

    object CreateAnonymousCart : Adapter<CreateAnonymousCartMutation.CreateAnonymousCart> {
        /**
         * Only __typename is selected directly; every other cart field is left for the fragment
         * adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateAnonymousCartMutation.CreateAnonymousCart {
            var __typename: kotlin.String? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // After the loop the reader sits at the object's end. Rewind moves it back to the
            // first field so the fragment adapter reads the same object from the start.
            reader.rewind()
            val anonymousCartFragment = AnonymousCartFragmentImpl_ResponseAdapter.AnonymousCartFragment.fromJson(reader, customScalarAdapters)
            // The fragment is parsed before the __typename null check, so that check throws only
            // after the fragment read has finished.
            return CreateAnonymousCartMutation.CreateAnonymousCart(
              __typename = __typename ?: missingField(reader, "__typename"),
              anonymousCartFragment = anonymousCartFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateAnonymousCartMutation.CreateAnonymousCart
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            AnonymousCartFragmentImpl_ResponseAdapter.AnonymousCartFragment.toJson(writer, customScalarAdapters, value.anonymousCartFragment)
        }
    }
}
