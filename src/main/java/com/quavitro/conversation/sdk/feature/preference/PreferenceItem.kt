/*
 * Lists the preference keys the SDK uses. The key string, not the entry name, is what gets stored,
 * so changing a string leaves values saved under the old one unread.
 */
package com.quavitro.conversation.sdk.feature.preference

/**
 * Keys of the SDK's encrypted preferences.
 */
internal enum class PreferenceItem(val key: String) {
    PROJECT_ID("com.quavitro.conversation.sdk.projectId"),
    CURRENT_TEXT("com.quavitro.conversation.sdk.currentText"),
    GDPR_CONSENT("com.quavitro.conversation.sdk.gdprConsent"),
    PUSH_TOKEN("com.quavitro.conversation.sdk.pushToken"),
    ENABLE_PUSH_NOTIFICATIONS("com.quavitro.conversation.sdk.enablePushNotifications"),
    DEVICE_ID("com.quavitro.conversation.sdk.deviceId"),
    VISITOR_JWT_TOKEN("com.quavitro.conversation.sdk.visitorJwtToken"),
    /**
     * These last two keys sit under a visitor sub-prefix.
     */
    VISITOR_VUID("com.quavitro.conversation.sdk.visitor.vuid"),
    LAST_MESSAGE_ID("com.quavitro.conversation.sdk.visitor.lastMessageId")
}
