/*
 * Describes a GraphQL query for Apollo that takes no variables and returns a list of configured
 * fields, each with values, and each value with its functions. With no variables the class holds
 * no state, so equals and hashCode treat every instance as the same. The companion object supplies
 * the id, text and name returned by the three accessors, and adapter() and rootField() tell the
 * client how to parse the reply into Data.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetCompanyFieldsConfigurationQuery_ResponseAdapter
import com.elsavia.data.models.graphql.selections.GetCompanyFieldsConfigurationQuerySelections

/**
 * Get company fields configuration
 */
class GetCompanyFieldsConfigurationQuery() : Query<GetCompanyFieldsConfigurationQuery.Data> {
    /**
     * Any two instances compare equal because there are no variables to tell them apart; hashCode
     * returns the class hash so that equal instances share a hash.
     */
    override fun equals(other: Any?): Boolean = other is GetCompanyFieldsConfigurationQuery

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The query has no variables
    }

    override fun adapter(): Adapter<Data> = GetCompanyFieldsConfigurationQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Query.type
    ).selections(GetCompanyFieldsConfigurationQuerySelections.__root)
        .build()

    /**
     * The list may be empty; each entry names a field and lists its allowed values, each value
     * carrying a code, a label and a list of functions.
     */
    data class Data(
        val getCompanyFieldsConfiguration: List<GetCompanyFieldsConfiguration>
    ) : Query.Data

    data class GetCompanyFieldsConfiguration(
        val field: String,
        val values: List<Value>
    )

    data class Value(
        val code: String,
        val label: String,
        val functions: List<Function>
    )

    data class Function(
        val code: String,
        val label: String
    )


    @Suppress("PropertyName", "ConstPropertyName", "MemberVisibilityCanBePrivate")
    companion object {
        const val OPERATION_ID = "64053ad5baff40a2d122461ce880fc5cc365880594d807c790b549c8a6224477"
        /**
         * The selection nests three levels (field, values, functions), and
         * GetCompanyFieldsConfiguration, Value and Function must keep matching it.
         */
        val OPERATION_DOCUMENT: String
            get() = "query $OPERATION_NAME { getCompanyFieldsConfiguration { field values { code label functions { code label } } } }"

        const val OPERATION_NAME: String = "GetCompanyFieldsConfiguration"
    }
}
