package com.quavitro.conversation.sdk.model.provider

import androidx.core.content.FileProvider

/**
 * SDK file provider.
 */
internal class ConversationFileProvider : FileProvider()
