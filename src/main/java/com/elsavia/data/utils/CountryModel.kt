package com.elsavia.data.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryModel(
    var priority: String,
    var bigram: String,
    var countryCode: String,
    var name: String,
    var phoneCode: String?
) : Parcelable {

    val isFrance: Boolean get() = countryCode == COUNTRY_CODE_FRANCE

    /** The name and calling code, as the phone country pickers of the older screens list it: "France (+33)". */
    val displayName: String get() = "$name (+${phoneCode?.removePrefix("+")})"

    // Converts the two-letter country code into its regional indicator flag emoji
    val flag: String? get() {
        // Regional indicator A is U+1F1E6 and ASCII 'A' is 0x41, so "FR" maps 'F' (0x46) to
        // U+1F1EB and 'R' (0x52) to U+1F1F7.
        val flagOffset = 0x1F1E6
        val asciiOffset = 0x41

        if (bigram.length != 2) return null

        val upperBigram = bigram.uppercase()

        val firstFlagChar = Character.codePointAt(upperBigram, 0) - asciiOffset + flagOffset
        val secondFlagChar = Character.codePointAt(upperBigram, 1) - asciiOffset + flagOffset

        return if (upperBigram[0].isLetter() && upperBigram[1].isLetter()) {
            // These code points are above U+FFFF, so toChars returns a surrogate pair for each.
            String(Character.toChars(firstFlagChar)) + String(Character.toChars(secondFlagChar))
        } else null
    }

    /** France, whose postal codes have five digits and whose cities are looked up from them. */
    val isFrench: Boolean get() = countryCode == COUNTRY_CODE_FRANCE

}
