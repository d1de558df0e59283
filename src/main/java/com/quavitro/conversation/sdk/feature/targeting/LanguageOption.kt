/*
 * Selects the language used in targeting: Default follows the device locale's language code, while
 * Custom carries an explicit Language whose rawValue is reported instead.
 */
package com.quavitro.conversation.sdk.feature.targeting

import com.quavitro.conversation.sdk.type.Language
import java.util.Locale

sealed class LanguageOption {

    object Default : LanguageOption()


    class Custom(val value: Language) : LanguageOption()

    fun debugInfoValue(): String {
        return if (this is Custom) value.rawValue else Locale.getDefault().language
    }
}
