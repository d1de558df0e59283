package com.quavitro.conversation.sdk.model.api.satisfaction

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.model.satisfaction.SatisfactionGrade

/**
 * Model satisfaction payload that contains the information to send a visitor satisfaction grade.
 * @property id identifier
 * @property conversationId conversation identifier
 * @property vuid vuid
 * @property grade satisfaction grade of the visitor
 */
@Keep
data class SatisfactionPayload(
    @Keep
    val id: String,
    @Keep
    val conversationId: String,
    @Keep
    val vuid: String,
    @Keep
    val grade: SatisfactionGrade,
    @Keep
    val value: Any
)
