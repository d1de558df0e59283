package com.quavitro.conversation.sdk.model

import androidx.annotation.Keep

/**
 * Exception raised for an invalid JWT.
 */
@Keep
class InvalidJwtException : Exception("Invalid JWT")
