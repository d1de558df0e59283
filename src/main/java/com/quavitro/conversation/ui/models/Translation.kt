package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Data class containing all the meta information on a given
 * Translation [sourceLanguage] => [targetLanguage]
 *
 * @param originalText the text in the source language
 * @param translatedText the translated text in the target language
 * @param sourceLanguage the language of the source text
 * @param targetLanguage the language to which the [originalText] is translated
 */
@Keep
@Parcelize
data class Translation(
    val originalText: String,
    val translatedText: String,
    val sourceLanguage: Language,
    val targetLanguage: Language
) : Parcelable
