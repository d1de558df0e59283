/*
 * Reads and writes the favorite seller response, whose seller object combines a __typename field
 * with the fields of the employee fragment. GetFavoriteSeller reads the object twice: once for
 * __typename and, after rewinding, once through the fragment adapter, which takes its own fields
 * from the same object. Data allows the seller to be null or absent.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetFavoriteSellerInformationsQuery
import com.elsavia.data.models.graphql.fragment.EmployeeFragmentImpl_ResponseAdapter

object GetFavoriteSellerInformationsQuery_ResponseAdapter {
    object Data : Adapter<GetFavoriteSellerInformationsQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteSellerInformationsQuery.Data {
            var _getFavoriteSeller: GetFavoriteSellerInformationsQuery.GetFavoriteSeller? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the object so that rewind() inside GetFavoriteSeller can
                    // read it again; nullable() turns a JSON null into a null seller.
                    0 -> _getFavoriteSeller = GetFavoriteSeller.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no missingField check here, so a response without getFavoriteSeller also
            // produces a Data with a null seller.
            return GetFavoriteSellerInformationsQuery.Data(_getFavoriteSeller)
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteSellerInformationsQuery.Data){
            writer.name("getFavoriteSeller")
            GetFavoriteSeller.obj(true).nullable().toJson(writer, customScalarAdapters, value.getFavoriteSeller)
        }
        val RESPONSE_NAMES: List<String> = listOf("getFavoriteSeller")
    }
    object GetFavoriteSeller : Adapter<GetFavoriteSellerInformationsQuery.GetFavoriteSeller> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteSellerInformationsQuery.GetFavoriteSeller {
            var __typename: String? = null
            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Only __typename is listed, so the fragment's keys are not matched in this
                    // pass.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Read the same object again for the fragment's fields
            reader.rewind()
            // The fragment adapter needs the object from its start, and the loop above has already
            // read past its fields, so the rewind must come first.
            val EmployeeFragment = EmployeeFragmentImpl_ResponseAdapter.EmployeeFragment.fromJson(reader, customScalarAdapters)
            return GetFavoriteSellerInformationsQuery.GetFavoriteSeller(__typename ?: missingField(reader, "__typename"), EmployeeFragment)
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteSellerInformationsQuery.GetFavoriteSeller){
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same JSON object right after __typename,
            // not nested under a key of their own.
            EmployeeFragmentImpl_ResponseAdapter.EmployeeFragment.toJson(writer, customScalarAdapters, value.employeeFragment)
        }
        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
