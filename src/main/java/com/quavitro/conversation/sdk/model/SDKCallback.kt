package com.quavitro.conversation.sdk.model

import androidx.annotation.Keep

/**
 * Model SDK callback.
 */
@Keep
interface SDKCallback {

    /**
     * Trigger when action succeed.
     */
    @Keep
    fun onSuccess()

    /**
     * Trigger when action failed.
     *
     * @param t the cause of the failure.
     */
    @Keep
    fun onFailure(t: Throwable)
}
