/*
 * Kinds of settings entries; each kind selects one click action.
 */
package com.elsavia.ui.account.settings

enum class SettingItemType {
    COOKIES, PRIVACY_POLICY, CONSENTS, LEGAL_PAGE
}
