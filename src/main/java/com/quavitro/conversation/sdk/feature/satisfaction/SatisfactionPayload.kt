/*
 * Holds the fields serialized as the JSON body of a grade submission.
 */
package com.quavitro.conversation.sdk.feature.satisfaction

internal data class SatisfactionPayload (
    val id : String,
    val conversationId : String,
    val vuid : String,
    val grade : SatisfactionGrade,
    val value : Any
)
