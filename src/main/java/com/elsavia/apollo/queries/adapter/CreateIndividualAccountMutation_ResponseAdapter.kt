/*
 * Converts the individual account creation response between JSON and
 * CreateIndividualAccountMutation.Data. Data reads createIndividualAccount and gives its object to
 * CreateIndividualAccount. CreateIndividualAccount first pulls out __typename, then rewinds and
 * lets the create-user-operation fragment adapter read the same object again. The result holds
 * both the type name and the fragment. Serialization writes __typename and then the fragment's
 * fields into one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CreateIndividualAccountMutation
import com.elsavia.apollo.queries.fragment.CreateUserOperationFragmentImpl_ResponseAdapter

object CreateIndividualAccountMutation_ResponseAdapter {
    object CreateIndividualAccount : Adapter<CreateIndividualAccountMutation.CreateIndividualAccount>
            {
        /**
         * Lists only __typename, so the loop below skips straight past every field the fragment
         * needs.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
    
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CreateIndividualAccountMutation.CreateIndividualAccount {
            var __typename: String? = null
            // The loop ends on the first selectName result other than 0. If __typename occurs
            // twice, the last value is kept.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Without this rewind the fragment adapter would start after the fields already
            // consumed. The rewind relies on the object being buffered by obj(true) in Data.
            reader.rewind()
            val createUserOperationFragment =
                CreateUserOperationFragmentImpl_ResponseAdapter.CreateUserOperationFragment.fromJson(reader,
                customScalarAdapters)
            // A missing __typename makes missingField throw, so the result never has a null type
            // name.
            return CreateIndividualAccountMutation.CreateIndividualAccount(
                __typename = __typename ?: missingField(reader, "__typename"),
                createUserOperationFragment = createUserOperationFragment
            )
        }
    
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateIndividualAccountMutation.CreateIndividualAccount,
        ) {
            // The surrounding obj(true) writes the braces, so __typename and the fragment's fields
            // end up side by side in one JSON object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            CreateUserOperationFragmentImpl_ResponseAdapter.CreateUserOperationFragment.toJson(writer,
                    customScalarAdapters, value.createUserOperationFragment)
        }
    }

    object Data : Adapter<CreateIndividualAccountMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "createIndividualAccount"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CreateIndividualAccountMutation.Data {
            var createIndividualAccount:
                    CreateIndividualAccountMutation.CreateIndividualAccount? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) opens and closes the nested object and buffers it, which the
                    // rewind in CreateIndividualAccount requires.
                    0 -> createIndividualAccount =
                        CreateIndividualAccount.obj(
                        true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Throws through missingField if the response had no createIndividualAccount key.
            return CreateIndividualAccountMutation.Data(
                createIndividualAccount = createIndividualAccount ?: missingField(reader, "createIndividualAccount")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: CreateIndividualAccountMutation.Data) {
            writer.name("createIndividualAccount")
            CreateIndividualAccount.obj(true).toJson(writer, customScalarAdapters,
                value.createIndividualAccount)
        }
    }
}
