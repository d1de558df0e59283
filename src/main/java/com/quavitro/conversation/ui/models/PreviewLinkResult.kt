package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * Result that can be returned for a Preview Link
 */
@Keep
sealed class PreviewLinkResult
