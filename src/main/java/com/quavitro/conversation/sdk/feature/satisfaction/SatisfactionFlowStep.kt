package com.quavitro.conversation.sdk.feature.satisfaction

/**
 * Steps of the satisfaction survey that follows a conversation.
 */
internal enum class SatisfactionFlowStep {
    UNDEFINED,
    INTRO,
    CSAT,
    NPS,
    COMMENT,
    OUTRO
}
