/*
 * Parses a select mode string case-insensitively; any unrecognised or empty value falls back to
 * CHECKBOX.
 */
package com.prividex.consentmax.model

enum class SelectMode(val value: String) {
    CHECKBOX("checkbox"),
    RADIO("radio");

    companion object {
        fun fromValue(value: String): SelectMode {
            return SelectMode.values().firstOrNull { it.value == value.lowercase() } ?: CHECKBOX
        }
    }
}
