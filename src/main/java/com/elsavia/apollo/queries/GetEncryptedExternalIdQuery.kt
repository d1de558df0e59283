/*
 * Defines an Apollo GraphQL query with no variables whose reply is a single non-null string. The
 * runtime takes the document, id and name from the companion constants and parses the reply with
 * the adapter() adapter into Data.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetEncryptedExternalIdQuery_ResponseAdapter
import com.elsavia.apollo.queries.selections.GetEncryptedExternalIdQuerySelections

class GetEncryptedExternalIdQuery : Query<GetEncryptedExternalIdQuery.Data> {
    /**
     * With no properties, every instance equals every other of the exact same class; comparing
     * classes rather than using `is` makes a subclass instance unequal.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * The hash depends only on the class, so it agrees with equals.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // This operation has no variables
    }

    override fun adapter(): Adapter<Data> = GetEncryptedExternalIdQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Query.type
    ).selections(GetEncryptedExternalIdQuerySelections.__root).build()

    /**
     * The String is non-nullable, so a null field in the reply cannot be turned into Data.
     */
    data class Data(val getEncryptedExternalId: String) : Query.Data

    companion object {
        const val OPERATION_ID: String =
            "1399320be407ae51e3ef0231f85b942c3c9b58e4135df0d6d96d3f9204fddc9f"

        const val OPERATION_NAME: String = "GetEncryptedExternalId"

        val OPERATION_DOCUMENT: String
            get() = "query GetEncryptedExternalId { getEncryptedExternalId }"
    }
}
