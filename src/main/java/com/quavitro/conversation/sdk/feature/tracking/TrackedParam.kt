/*
 * Lists the parameter keys for tracked events; each constant carries the string name paired with
 * it, for example, TARGETING_RULE_ID carries engagementRuleId and CONV_ID carries conversationId.
 */
package com.quavitro.conversation.sdk.feature.tracking

internal enum class TrackedParam(val value: String) {

    VUID("sourceVisitorId"),
    PROJECT_ID("projectId"),
    DATE("visitorDate"),
    SOURCE("device"),
    DEVICE_ID("deviceId"),
    LANGUAGE("visitorLanguage"),

    // Specific params
    CONV_ID("conversationId"),
    TARGETING_RULE_ID("engagementRuleId"),
    AUTH_OPTION("authenticationType"),

    // Auth specific params
    ANONYMOUS_VUID("anonymousVuid"),
    AUTHENTICATED_VUID("authenticatedVuid"),
    AUTH_CAUSE("cause"),
    AUTH_ERROR("error")
}
