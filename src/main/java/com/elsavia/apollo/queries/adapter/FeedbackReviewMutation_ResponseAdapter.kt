/*
 * Decodes and encodes the mutation response, whose data holds a single Boolean field,
 * feedbackReview. fromJson scans the object's keys, decodes the matching value with
 * BooleanAdapter, and fails through missingField when the key is absent. toJson writes that same
 * single key back.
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

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.FeedbackReviewMutation

public object FeedbackReviewMutation_ResponseAdapter {
    public object Data : Adapter<FeedbackReviewMutation.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("feedbackReview")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FeedbackReviewMutation.Data {
            // Nullable only to detect absence; the non-null model field is filled from it after
            // the loop.
            var feedbackReview: Boolean? = null
            while(true) {
                // Only index 0 is handled, so any other selectName result stops the scan.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> feedbackReview = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A reply without feedbackReview makes missingField throw, so no false value is
            // invented for a missing one.
            return FeedbackReviewMutation.Data(
                    feedbackReview = feedbackReview ?: missingField(reader, "feedbackReview")
                    )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FeedbackReviewMutation.Data,
        ) {
            // Name before value: JsonWriter requires the key to be written inside the open object
            // before its Boolean.
            writer.name("feedbackReview")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.feedbackReview)
        }
    }
}
