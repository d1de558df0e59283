package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * Where to align the sender message
 */
@Keep
enum class SenderAlignment { @Keep LEFT, @Keep RIGHT }
