/*
 * Lets the app set the SDK's floating-button option, from the main thread.
 */
package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import androidx.annotation.Keep
import androidx.annotation.MainThread

@Keep
interface DefaultFloatingButtonController {
    @Keep
    @MainThread
    fun setupDefaultFloatingButton(option: DefaultFloatingButtonOption)
}
