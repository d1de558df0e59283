/*
 * Two constants telling a source language apart from a target one.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
enum class LanguageType {
    SOURCE,
    TARGET
}
