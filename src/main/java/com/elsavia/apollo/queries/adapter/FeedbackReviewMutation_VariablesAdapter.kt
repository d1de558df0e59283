/*
 * Writes the mutation's single variable, review, as a nested JSON object produced by
 * ReviewFeedbackInput_InputAdapter, into an object that the caller has already opened.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier",
        "RedundantExplicitType", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE",
        "CanBeVal", "RedundantVisibilityModifier", "RedundantNullableReturnType",
        "JoinDeclarationAndAssignment", "UNUSED_VARIABLE", "INVISIBLE_MEMBER",
        "RedundantVisibilityModifier", "VARIABLE_WITH_REDUNDANT_INITIALIZER",
        "PROPERTY_WONT_BE_SERIALIZED", "RedundantVisibilityModifier"
        )

package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.FeedbackReviewMutation
import com.elsavia.apollo.queries.type.adapter.ReviewFeedbackInput_InputAdapter

public object FeedbackReviewMutation_VariablesAdapter {
    public fun serializeVariables(
        writer: JsonWriter,
        `value`: FeedbackReviewMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // obj() without an argument does not buffer; it opens a JSON object under the review key,
        // lets the input adapter write its fields into it, and closes it.
        writer.name("review")
        ReviewFeedbackInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
            value.review)
    }
}
