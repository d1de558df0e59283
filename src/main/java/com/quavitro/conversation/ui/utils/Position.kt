package com.quavitro.conversation.ui.utils

/**
 * Place of an item in its group: alone, first, in between or last (top to bottom, or left to right).
 */
enum class Position {
    ALONE,
    START,
    MIDDLE,
    END
}
