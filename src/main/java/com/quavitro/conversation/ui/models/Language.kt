/*
 * Describes a language by its code. Unless one is given, its display name comes from the code,
 * written in the default locale with a capital first letter.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Keep
@Parcelize
data class Language(
    val code: String,
    val displayValue: String = forLanguageTagCompat(code).getDisplayLanguage(Locale.getDefault())
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
    var isSelected: Boolean = false
) : Parcelable
