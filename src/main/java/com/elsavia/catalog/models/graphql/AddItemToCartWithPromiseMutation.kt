/*
 * Defines the addItemToCartWithPromise GraphQL mutation for the Apollo Kotlin runtime.
 * serializeVariables writes the InputCartPromise given at construction through the generated
 * variables adapter. adapter() parses the reply into Data, guided by the selections that
 * rootField() compiles under a data field of the Mutation type. id(), document() and name() return
 * the companion constants unchanged.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.AddItemToCartWithPromiseMutation_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.AddItemToCartWithPromiseMutation_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.AddItemToCartWithPromiseMutationSelections
import com.elsavia.catalog.models.graphql.type.InputCartPromise

data class AddItemToCartWithPromiseMutation(
	val inputCartPromise: InputCartPromise
) : Mutation<AddItemToCartWithPromiseMutation.Data> {
	data class Data(
		val addItemToCartWithPromise: AddItemToCartWithPromise
	) : Mutation.Data

	/**
	 * The fields mirror the id and totalQuantity selection in OPERATION_DOCUMENT, so changing one
	 * means changing the other.
	 */
	data class AddItemToCartWithPromise(
		val `id`: String,
		val totalQuantity: Int
	)

	companion object {
		const val OPERATION_DOCUMENT: String =
				 "mutation addItemToCartWithPromise(\$inputCartPromise: InputCartPromise!) { addItemToCartWithPromise(inputCartPromise: \$inputCartPromise) { id totalQuantity } }"

		const val OPERATION_ID: String =
				"734fc0acd6cce4720609ecc9ce93e102d0809760f326eb7a251eae65f4b7b019"

		const val OPERATION_NAME: String = "addItemToCartWithPromise"
	}

	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun adapter(): Adapter<Data> = AddItemToCartWithPromiseMutation_ResponseAdapter.Data.obj()

	/**
	 * Builds a new CompiledField on every call rather than reusing one.
	 */
	override fun rootField(): CompiledField {
		val __root = CompiledField.Builder(
				name = "data",
				type = com.elsavia.catalog.models.graphql.type.Mutation.type
		)
				.selections(AddItemToCartWithPromiseMutationSelections.root)
				.build()

		return __root
	}

	/**
	 * Returns whatever the variables adapter's toJson returns, and passes this so the adapter can
	 * read inputCartPromise.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
			AddItemToCartWithPromiseMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
