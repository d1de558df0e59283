package com.quavitro.conversation.ui.models

import androidx.annotation.ColorInt
import androidx.annotation.Keep

/**
 * Colors of one side's messages (incoming or outgoing); no stroke color draws no border.
 */
@Keep
class MessageConfiguration(
    @ColorInt val backgroundColor: Int,
    @ColorInt val textColor: Int,
    @ColorInt val strokeColor: Int?
)
