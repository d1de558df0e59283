package com.quavitro.conversation.ui.models

import android.os.Build
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Keep
@Parcelize
class LanguageSettings(
    var sourceLanguage: Language,
    var targetLanguage: Language,
    var automaticTranslation: Boolean
) : Parcelable

/**
 * Builds a [Locale] from a language tag, splitting the tag by hand on API levels
 * below 21 where [Locale.forLanguageTag] is not available.
 */
@Keep
fun forLanguageTagCompat(tag: String): Locale {
    val locale = if (Build.VERSION.SDK_INT < 21) {
        // Only the first two subtags are kept: "en-US" gives language "en", country "US". An empty
        // tag gives an empty Locale.
        val parts = Regex("-").split(tag, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        val language = if (parts.isNotEmpty()) parts[0] else ""
        val country = if (parts.size > 1) parts[1] else ""
        Locale(language, country)
    } else {
        Locale.forLanguageTag(tag)
    }
    return locale
}
