/*
 * Defines the answerMkpRatingForm GraphQL mutation, which sends a purchase id and an
 * InputEvaluation and gets back a single String. serializeVariables turns the two constructor
 * values into the query variables through the generated variables adapter. adapter() and
 * rootField() let the Apollo runtime read the reply into Data.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.AnswerMkpRatingFormMutation_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.AnswerMkpRatingFormMutation_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.AnswerMkpRatingFormMutationSelections
import com.elsavia.catalog.models.graphql.type.InputEvaluation

data class AnswerMkpRatingFormMutation(
	val purchaseId: String,
	val evaluation: InputEvaluation
) : Mutation<AnswerMkpRatingFormMutation.Data> {
	/**
	 * createEvaluationOnSale is selected as a bare scalar with no sub-fields, so Data holds its
	 * String value directly instead of a nested class.
	 */
	data class Data(
		val createEvaluationOnSale: String
	) : Mutation.Data

	companion object {
		/**
		 * The variable purchaseId is bound to the field's saleId argument, and evaluation is bound
		 * to inputEvaluation. The Kotlin property names therefore follow the variables, not the
		 * server's argument names.
		 */
		const val OPERATION_DOCUMENT: String =
				 "mutation answerMkpRatingForm(\$purchaseId: String!, \$evaluation: InputEvaluation!) { createEvaluationOnSale(saleId: \$purchaseId, inputEvaluation: \$evaluation) }"

		const val OPERATION_ID: String =
				"f06c38eb26754dec9463476b1b62e802fac36343b66f8aceac64f285d4e6faec"

		const val OPERATION_NAME: String = "answerMkpRatingForm"
	}

	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun adapter(): Adapter<Data> = AnswerMkpRatingFormMutation_ResponseAdapter.Data.obj()

	override fun rootField(): CompiledField {
		val __root = CompiledField.Builder(
				name = "data",
				type = com.elsavia.catalog.models.graphql.type.Mutation.type
		)
				.selections(AnswerMkpRatingFormMutationSelections.root)
				.build()

		return __root
	}

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
			AnswerMkpRatingFormMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
