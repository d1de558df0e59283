/*
 * Lists reasons an SDK activation can fail; each carries a description that SdkActivationError
 * returns as its message.
 */
package com.quavitro.conversation.sdk.model

import androidx.annotation.Keep

/**
 * Model the reason that can cause an [SdkActivationError].
 */
@Keep
enum class SdkActivationErrorReason(
    val description: String
) {
    @Keep
    SDK_NOT_INITIATED("quaviTro SDK can't be activated yet, you need to call initiate() first."),

    @Keep
    INVALID_PROJECT_ID("The `projectId` parameter should not be empty."),

    /**
     * Applies to AuthenticationOption.Simple when its userId is empty.
     */
    @Keep
    INVALID_AUTH_USER_ID("Unable to validate AuthenticationOption.Simple The `userId` should not be empty."),

    @Keep
    REQUEST_TOKEN_ERROR("Error while requesting visitor token.")
}
