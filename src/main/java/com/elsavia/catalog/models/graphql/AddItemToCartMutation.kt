/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. An instance carries the inputCart
 * variable, which serializeVariables writes to JSON through the generated variables adapter.
 * adapter() reads the server reply into Data, and rootField() gives the runtime the selection tree
 * for that reply, rooted at a field named data of the schema's Mutation type. id(), document() and
 * name() only hand back the companion constants.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.AddItemToCartMutation_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.AddItemToCartMutation_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.AddItemToCartMutationSelections
import com.elsavia.catalog.models.graphql.type.InputCart

data class AddItemToCartMutation(
	val inputCart: InputCart
) : Mutation<AddItemToCartMutation.Data> {
	data class Data(
		val addItemToCart: AddItemToCart
	) : Mutation.Data

	data class AddItemToCart(
		val `id`: String,
		val totalQuantity: Int
	)

	companion object {
		/**
		 * The backslash stops Kotlin from reading \$inputCart as a string template. The id and
		 * totalQuantity selected here are the fields AddItemToCart holds.
		 */
		const val OPERATION_DOCUMENT: String =
				 "mutation addItemToCart(\$inputCart: InputCart!) { addItemToCart(inputCart: \$inputCart) { id totalQuantity } }"

		const val OPERATION_ID: String =
				"caf15c9cbec451d15729e91a9dbda8d85755ee3be66be7ab6b38fab956cce9ef"

		const val OPERATION_NAME: String = "addItemToCart"
	}

	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun adapter(): Adapter<Data> = AddItemToCartMutation_ResponseAdapter.Data.obj()

	override fun rootField(): CompiledField {
		val __root = CompiledField.Builder(
				name = "data",
				type = com.elsavia.catalog.models.graphql.type.Mutation.type
		)
				.selections(AddItemToCartMutationSelections.root)
				.build()

		return __root
	}

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
			AddItemToCartMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
