package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * How the waiting time is given: as a date, as a delay, not determined, or already exceeded.
 */
@Keep
enum class WaitingTimeEstimationType {
    DATE,
    DELAY,
    NOT_DETERMINED,
    EXCEEDED
}
