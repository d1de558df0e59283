package com.quavitro.conversation.sdk.controller.conversation

// The first parameter keeps its default value.
internal suspend fun ConversationSDKControllerImpl.resetConversationAfterGdprConsent() =
    resetConversationFromHistory(needsStopTypingEvent = true)
