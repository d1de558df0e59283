package com.quavitro.conversation.sdk.model.language

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.type.Language

/**
 * Visitor language option.
 */
@Keep
public sealed class LanguageOption {

    /**
     * Use default language.
     */
    @Keep
    public object Default : LanguageOption()

    /**
     * Use custom language.
     *
     * @property value custom language.
     */
    @Keep
    public class Custom(public val value: Language) : LanguageOption()
}
