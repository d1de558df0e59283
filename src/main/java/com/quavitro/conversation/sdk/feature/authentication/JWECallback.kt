package com.quavitro.conversation.sdk.feature.authentication

import com.quavitro.conversation.sdk.feature.graphql.JWE

/**
 * Answer of the integrating app to a JWE request: the JWE of the visitor, or why it has none.
 */
interface JWECallback {
    fun onSuccess(jwe: JWE)

    fun onFailure(error: Throwable)
}
