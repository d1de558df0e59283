package com.quavitro.conversation.sdk.model

import androidx.annotation.Keep

/**
 * Exception raise when the SDK is not activated.
 */
@Keep
class SdkNotActivatedException : Exception("SDK is not activated.")
