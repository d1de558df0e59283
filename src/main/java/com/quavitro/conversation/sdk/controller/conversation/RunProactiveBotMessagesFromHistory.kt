/*
 * Replays proactive bot messages taken from history by handing the list unchanged to
 * runProactiveScenario.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation_ui.models.Message

internal suspend fun ConversationSDKControllerImpl.runProactiveBotMessagesFromHistory(
    proactiveBotMessages: List<Message>
) = runProactiveScenario(proactiveBotMessages)
