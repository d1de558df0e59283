/*
 * Lists the three satisfaction grade types, each annotated to survive code shrinking.
 */
package com.quavitro.conversation.sdk.feature.satisfaction

import androidx.annotation.Keep

/**
 * Type of satisfaction grade.
 *
 */
@Keep
public enum class SatisfactionGrade {
    @Keep CSAT,
    @Keep NPS,
    @Keep COMMENT
}
