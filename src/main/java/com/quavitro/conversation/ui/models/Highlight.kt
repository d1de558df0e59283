package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * How a message is highlighted in the list: as a search result, or with its actions shown.
 */
@Keep
sealed class Highlight {
    @Keep
    class Search : Highlight()

    @Keep
    class Actions : Highlight()
}
