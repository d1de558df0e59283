package com.quavitro.conversation.sdk.feature.chatbox.attachment

/**
 * Where a visitor's file goes: uploaded to writeUrl, then read by the agent from readUrl.
 */
internal data class AttachmentUrls(val writeUrl: String, val readUrl: String)
