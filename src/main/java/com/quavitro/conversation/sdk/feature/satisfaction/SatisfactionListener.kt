package com.quavitro.conversation.sdk.feature.satisfaction

/**
 * Told of the survey's progress: the step shown, and each answer sent (or why it failed).
 */
internal interface SatisfactionListener {
    fun onSatisfactionFlowUpdated(step: SatisfactionFlowStep)

    fun onSatisfactionStepSubmitted(step: SatisfactionFlowStep, message: String, e: Throwable?)
}
