/*
 * Apollo GraphQL mutation that sends a fidelity input for a cart and reads back the cart's id and
 * total quantity. The Apollo runtime calls serializeVariables to write inputCartFidelity as the
 * $inputCartFidelity variable, and identifies the operation through document(), id() and name().
 * It then parses the reply into Data through adapter(), guided by the field tree that rootField()
 * builds. The companion constants are the only source for these three values, so they must stay in
 * step with the adapter and selection classes.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.AddFidelityToCartMutation_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.AddFidelityToCartMutation_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.AddFidelityToCartMutationSelections
import com.elsavia.catalog.models.graphql.type.InputCartFidelity
import java.io.IOException

data class AddFidelityToCartMutation(
    val inputCartFidelity: InputCartFidelity,
) : Mutation<AddFidelityToCartMutation.Data> {
    data class Data(
        val addFidelityToCart: AddFidelityToCart,
    ) : Mutation.Data

    data class AddFidelityToCart(
        val id: String,
        val totalQuantity: Int,
    )

    companion object {
        const val OPERATION_ID: String = "cb7b17a600923179bfdb26c8775ee387a7363660d949b915f0ae1f0bba0d0965"

        /**
         * Its selection set (id, totalQuantity) must match the fields of AddFidelityToCart and
         * what the response adapter reads.
         */
        const val OPERATION_DOCUMENT: String = "mutation addFidelityToCart(\$inputCartFidelity: InputCartFidelity!) { addFidelityToCart(" +
                "inputCartFidelity: \$inputCartFidelity" +
                ") { id totalQuantity } }"

        const val OPERATION_NAME: String = "addFidelityToCart"
    }

    override fun adapter(): Adapter<AddFidelityToCartMutation.Data> {
        return AddFidelityToCartMutation_ResponseAdapter.Data.obj()
    }

    /**
     * The root is named "data" and typed as the schema's Mutation type, matching the response
     * envelope that the selections are read from.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.elsavia.catalog.models.graphql.type.Mutation.type
        ).selections(AddFidelityToCartMutationSelections.root).build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = AddFidelityToCartMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME
}
